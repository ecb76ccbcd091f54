/*
 * Builds InitIntroDmDialogDelegate objects from a DefaultDispatcher-qualified CoroutineDispatcher,
 * a NeedAdultVerificationDelegate and a KeyValueRepository. The constructor stores the three
 * providers, and get() reads them in order and passes them to newInstance, which calls the
 * delegate's constructor. The resulting type is one of the inputs of
 * CreateChatRoomStateDelegateFactory, so building that delegate also requires this delegate's
 * dependencies to be bound.
 */
package to.valreza.android.ui.delegate.chatRoom;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import keyvalue.KeyValueRepository;

import to.valreza.android.ui.delegate.user.NeedAdultVerificationDelegate;

/**
 * The dispatcher is the only qualified input, and unlike most factories here this one takes no
 * Context.
 */
@ScopeMetadata
@QualifierMetadata(
    value = "to.valreza.android.di.module.DefaultDispatcher"
)
@DaggerGenerated
public final class InitIntroDmDialogDelegateFactory implements Factory<InitIntroDmDialogDelegate> {
  /**
   * The dispatcher is listed first here, while it sits second or later in the other factories of
   * this package. This parameter order is its own and must match newInstance.
   */
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<NeedAdultVerificationDelegate> needAdultVerificationDelegateProvider;

  public final Provider<KeyValueRepository> keyValueRepositoryProvider;

  public InitIntroDmDialogDelegateFactory(Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<NeedAdultVerificationDelegate> needAdultVerificationDelegateProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.needAdultVerificationDelegateProvider = needAdultVerificationDelegateProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
  }

  @Override
  public InitIntroDmDialogDelegate get() {
    return newInstance(defaultDispatcherProvider.get(), needAdultVerificationDelegateProvider.get(), keyValueRepositoryProvider.get());
  }

  public static InitIntroDmDialogDelegateFactory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<NeedAdultVerificationDelegate> needAdultVerificationDelegateProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider) {
    return new InitIntroDmDialogDelegateFactory(defaultDispatcherProvider, needAdultVerificationDelegateProvider, keyValueRepositoryProvider);
  }

  public static InitIntroDmDialogDelegate newInstance(CoroutineDispatcher defaultDispatcher,
      NeedAdultVerificationDelegate needAdultVerificationDelegate,
      KeyValueRepository keyValueRepository) {
    return new InitIntroDmDialogDelegate(defaultDispatcher, needAdultVerificationDelegate, keyValueRepository);
  }
}
