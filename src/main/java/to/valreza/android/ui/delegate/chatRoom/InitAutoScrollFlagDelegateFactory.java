/*
 * Builds InitAutoScrollFlagDelegate objects from the local-user delegate and a
 * DefaultDispatcher-qualified CoroutineDispatcher. The constructor stores both providers, and
 * get() reads them in that order and calls newInstance. newInstance constructs the delegate, so
 * each get() returns a new one.
 */
package to.valreza.android.ui.delegate.chatRoom;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import to.valreza.android.ui.delegate.user.LocalUserDelegate;

/**
 * Only the dispatcher is qualified.
 */
@ScopeMetadata
@QualifierMetadata(
    value = "to.valreza.android.di.module.DefaultDispatcher"
)
@DaggerGenerated
public final class InitAutoScrollFlagDelegateFactory implements Factory<InitAutoScrollFlagDelegate> {
  /**
   * Yields LocalUserDelegate, the same type that CreateChatRoomStateDelegateFactory and
   * CreateChatUiListDelegateImplFactory in this package depend on.
   */
  public final Provider<LocalUserDelegate> getLocalUserDelegateProvider;

  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public InitAutoScrollFlagDelegateFactory(
      Provider<LocalUserDelegate> getLocalUserDelegateProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.getLocalUserDelegateProvider = getLocalUserDelegateProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public InitAutoScrollFlagDelegate get() {
    // The local-user delegate must come first and the dispatcher second, matching newInstance.
    return newInstance(getLocalUserDelegateProvider.get(), defaultDispatcherProvider.get());
  }

  public static InitAutoScrollFlagDelegateFactory create(
      Provider<LocalUserDelegate> getLocalUserDelegateProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new InitAutoScrollFlagDelegateFactory(getLocalUserDelegateProvider, defaultDispatcherProvider);
  }

  public static InitAutoScrollFlagDelegate newInstance(
      LocalUserDelegate getLocalUserDelegate, CoroutineDispatcher defaultDispatcher) {
    return new InitAutoScrollFlagDelegate(getLocalUserDelegate, defaultDispatcher);
  }
}
