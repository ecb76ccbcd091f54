/*
 * Builds CreateChatRoomStateDelegate objects from ten providers: a Context, two dispatchers,
 * string lookup, key-value storage, an MisaToApi, a toast delegate, the local-user delegate, an
 * InitIntroDmDialogDelegate and a DM chat repository. The constructor keeps the providers, get()
 * reads all ten in declaration order and passes them to newInstance, and newInstance calls the
 * delegate's constructor. The InitIntroDmDialogDelegate input is itself built by
 * InitIntroDmDialogDelegateFactory in this package, which also takes a KeyValueRepository. The
 * storage dependency therefore appears both directly and through that delegate.
 */
package to.valreza.android.ui.delegate.chatRoom;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import app.resources.StringResolver;

import keyvalue.KeyValueRepository;

import misato.MisaToApi;

import javax.inject.Provider;

import to.valreza.android.repo.chat.dm.DmChatRepository;

import to.valreza.android.ui.delegate.user.LocalUserDelegate;

import to.valreza.android.ui.delegate.ui.SendCustomToastDelegate;

/**
 * Three qualifiers apply here. ApplicationContext covers the Context, and DefaultDispatcher and
 * IoDispatcher cover the two dispatcher providers, which share a type and differ only by
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "to.valreza.android.di.module.DefaultDispatcher", "to.valreza.android.di.module.IoDispatcher"})
@DaggerGenerated
public final class CreateChatRoomStateDelegateFactory implements Factory<CreateChatRoomStateDelegate> {
  public final Provider<Context> contextProvider;

  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Field names such as this one do not match their types. This provider yields a StringResolver,
  // misaToEnabledRepoProvider yields an MisaToApi and dmChatRoomRepoProvider yields a
  // DmChatRepository. The type and qualifier decide what is injected, not the name.
  public final Provider<StringResolver> getStringUseCaseProvider;

  public final Provider<KeyValueRepository> keyValueRepositoryProvider;

  public final Provider<MisaToApi> misaToEnabledRepoProvider;

  public final Provider<SendCustomToastDelegate> sendCustomToastDelegateProvider;

  public final Provider<LocalUserDelegate> localUserDelegateProvider;

  // InitIntroDmDialogDelegate lives in this package, so it needs no import.
  public final Provider<InitIntroDmDialogDelegate> initIntroDmDialogDelegateProvider;

  public final Provider<DmChatRepository> dmChatRoomRepoProvider;

  public CreateChatRoomStateDelegateFactory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<StringResolver> getStringUseCaseProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<MisaToApi> misaToEnabledRepoProvider,
      Provider<SendCustomToastDelegate> sendCustomToastDelegateProvider,
      Provider<LocalUserDelegate> localUserDelegateProvider,
      Provider<InitIntroDmDialogDelegate> initIntroDmDialogDelegateProvider,
      Provider<DmChatRepository> dmChatRoomRepoProvider) {
    this.contextProvider = contextProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.getStringUseCaseProvider = getStringUseCaseProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.misaToEnabledRepoProvider = misaToEnabledRepoProvider;
    this.sendCustomToastDelegateProvider = sendCustomToastDelegateProvider;
    this.localUserDelegateProvider = localUserDelegateProvider;
    this.initIntroDmDialogDelegateProvider = initIntroDmDialogDelegateProvider;
    this.dmChatRoomRepoProvider = dmChatRoomRepoProvider;
  }

  @Override
  public CreateChatRoomStateDelegate get() {
    // Argument order must mirror the delegate constructor exactly. In particular, the default
    // dispatcher comes before the IO dispatcher, and swapping them would still compile because
    // both are CoroutineDispatcher.
    return newInstance(contextProvider.get(), defaultDispatcherProvider.get(), ioDispatcherProvider.get(), getStringUseCaseProvider.get(), keyValueRepositoryProvider.get(), misaToEnabledRepoProvider.get(), sendCustomToastDelegateProvider.get(), localUserDelegateProvider.get(), initIntroDmDialogDelegateProvider.get(), dmChatRoomRepoProvider.get());
  }

  public static CreateChatRoomStateDelegateFactory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<StringResolver> getStringUseCaseProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<MisaToApi> misaToEnabledRepoProvider,
      Provider<SendCustomToastDelegate> sendCustomToastDelegateProvider,
      Provider<LocalUserDelegate> localUserDelegateProvider,
      Provider<InitIntroDmDialogDelegate> initIntroDmDialogDelegateProvider,
      Provider<DmChatRepository> dmChatRoomRepoProvider) {
    return new CreateChatRoomStateDelegateFactory(contextProvider, defaultDispatcherProvider, ioDispatcherProvider, getStringUseCaseProvider, keyValueRepositoryProvider, misaToEnabledRepoProvider, sendCustomToastDelegateProvider, localUserDelegateProvider, initIntroDmDialogDelegateProvider, dmChatRoomRepoProvider);
  }

  // Adding a dependency means changing the fields, constructor, create, get and this method
  // together, keeping it at the same position in each parameter list.
  public static CreateChatRoomStateDelegate newInstance(Context context,
      CoroutineDispatcher defaultDispatcher, CoroutineDispatcher ioDispatcher,
      StringResolver getStringUseCase, KeyValueRepository keyValueRepository,
      MisaToApi misaToEnabledRepo, SendCustomToastDelegate sendCustomToastDelegate,
      LocalUserDelegate localUserDelegate, InitIntroDmDialogDelegate initIntroDmDialogDelegate,
      DmChatRepository dmChatRoomRepo) {
    // Every call constructs a new delegate, and nothing here caches it.
    return new CreateChatRoomStateDelegate(context, defaultDispatcher, ioDispatcher, getStringUseCase, keyValueRepository, misaToEnabledRepo, sendCustomToastDelegate, localUserDelegate, initIntroDmDialogDelegate, dmChatRoomRepo);
  }
}
