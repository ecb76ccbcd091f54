/*
 * Supplies CreateLiveCastChatListFlowDelegate instances by pulling a coroutine dispatcher, a
 * CreateLiveCastChatUiDelegate and a LocalUserDelegate from providers and handing them to the
 * constructor in that fixed order. The QualifierMetadata names DefaultDispatcher, so the
 * dispatcher passed in is the binding marked with that qualifier rather than any unqualified
 * dispatcher. The three methods form one path: create wraps the providers, get unwraps them, and
 * newInstance constructs the delegate.
 */
package to.valreza.android.ui.delegate.liveCast.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import to.valreza.android.ui.delegate.user.LocalUserDelegate;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.DefaultDispatcher")
@DaggerGenerated
public final class CreateLiveCastChatListFlowDelegateFactory implements Factory<CreateLiveCastChatListFlowDelegate> {
  /**
   * Provider for the DefaultDispatcher-qualified dispatcher. It becomes the first argument passed
   * to the delegate.
   */
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CreateLiveCastChatUiDelegate> createLiveCastChatUiDelegateProvider;

  public final Provider<LocalUserDelegate> localUserDelegateProvider;

  public CreateLiveCastChatListFlowDelegateFactory(
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CreateLiveCastChatUiDelegate> createLiveCastChatUiDelegateProvider,
      Provider<LocalUserDelegate> getLocalUserDelegateProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.createLiveCastChatUiDelegateProvider = createLiveCastChatUiDelegateProvider;
    this.localUserDelegateProvider = getLocalUserDelegateProvider;
  }

  @Override
  public CreateLiveCastChatListFlowDelegate get() {
    // Providers are resolved in argument order on every call, so each get yields a fresh delegate
    // even when the three dependencies are shared instances.
    return newInstance(defaultDispatcherProvider.get(), createLiveCastChatUiDelegateProvider.get(), localUserDelegateProvider.get());
  }

  public static CreateLiveCastChatListFlowDelegateFactory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CreateLiveCastChatUiDelegate> createLiveCastChatUiDelegateProvider,
      Provider<LocalUserDelegate> getLocalUserDelegateProvider) {
    return new CreateLiveCastChatListFlowDelegateFactory(defaultDispatcherProvider, createLiveCastChatUiDelegateProvider, getLocalUserDelegateProvider);
  }

  public static CreateLiveCastChatListFlowDelegate newInstance(CoroutineDispatcher defaultDispatcher,
      CreateLiveCastChatUiDelegate createLiveCastChatUiDelegate,
      LocalUserDelegate getLocalUserDelegate) {
    return new CreateLiveCastChatListFlowDelegate(defaultDispatcher, createLiveCastChatUiDelegate, getLocalUserDelegate);
  }
}
