/*
 * Builds CreateLiveCastViewerMainStateDelegate objects from five providers. These are the
 * default-qualified CoroutineDispatcher, a DisplayNameDelegate, a
 * CreateLiveCastChatListFlowDelegate, a LocalUserDelegate and a GetAutoTranslationStateDelegate.
 * The constructor or create stores them. get reads each once per call, in field order, and passes
 * the values through newInstance to the delegate's constructor.
 */
package to.valreza.android.ui.delegate.liveCast;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import to.valreza.android.ui.delegate.liveCast.chat.CreateLiveCastChatListFlowDelegate;
import to.valreza.android.ui.delegate.liveCast.chat.GetAutoTranslationStateDelegate;
import to.valreza.android.ui.delegate.user.DisplayNameDelegate;
import to.valreza.android.ui.delegate.user.LocalUserDelegate;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("to.valreza.android.di.module.DefaultDispatcher")
public final class CreateLiveCastViewerMainStateDelegateFactory implements Factory<CreateLiveCastViewerMainStateDelegate> {
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  /**
   * Supplies a DisplayNameDelegate, passed as the delegate's second constructor argument.
   */
  public final Provider<DisplayNameDelegate> safeNameDelegateProvider;

  /**
   * Supplies the chat list flow delegate, passed third.
   */
  public final Provider<CreateLiveCastChatListFlowDelegate> createLiveCastChatListFlowDelegateProvider;

  public final Provider<LocalUserDelegate> localUserDelegateProvider;

  public final Provider<GetAutoTranslationStateDelegate> getAutoTranslationStateDelegateProvider;

  public CreateLiveCastViewerMainStateDelegateFactory(
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<DisplayNameDelegate> safeNameDelegateProvider,
      Provider<CreateLiveCastChatListFlowDelegate> createLiveCastChatListFlowDelegateProvider,
      Provider<LocalUserDelegate> localUserDelegateProvider,
      Provider<GetAutoTranslationStateDelegate> getAutoTranslationStateDelegateProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.safeNameDelegateProvider = safeNameDelegateProvider;
    this.createLiveCastChatListFlowDelegateProvider = createLiveCastChatListFlowDelegateProvider;
    this.localUserDelegateProvider = localUserDelegateProvider;
    this.getAutoTranslationStateDelegateProvider = getAutoTranslationStateDelegateProvider;
  }

  @Override
  public CreateLiveCastViewerMainStateDelegate get() {
    // All five providers are read anew on each call. The order here must match newInstance's
    // parameters, or two values of different types would fail to compile.
    return newInstance(defaultDispatcherProvider.get(), safeNameDelegateProvider.get(), createLiveCastChatListFlowDelegateProvider.get(), localUserDelegateProvider.get(), getAutoTranslationStateDelegateProvider.get());
  }

  public static CreateLiveCastViewerMainStateDelegateFactory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<DisplayNameDelegate> safeNameDelegateProvider,
      Provider<CreateLiveCastChatListFlowDelegate> createLiveCastChatListFlowDelegateProvider,
      Provider<LocalUserDelegate> localUserDelegateProvider,
      Provider<GetAutoTranslationStateDelegate> getAutoTranslationStateDelegateProvider) {
    return new CreateLiveCastViewerMainStateDelegateFactory(defaultDispatcherProvider, safeNameDelegateProvider, createLiveCastChatListFlowDelegateProvider, localUserDelegateProvider, getAutoTranslationStateDelegateProvider);
  }

  public static CreateLiveCastViewerMainStateDelegate newInstance(
      CoroutineDispatcher defaultDispatcher, DisplayNameDelegate safeNameDelegate,
      CreateLiveCastChatListFlowDelegate createLiveCastChatListFlowDelegate,
      LocalUserDelegate localUserDelegate,
      GetAutoTranslationStateDelegate getAutoTranslationStateDelegate) {
    // Builds the delegate from ready values with no providers. The dispatcher goes first, then the
    // four delegates, in the order the delegate's constructor expects.
    return new CreateLiveCastViewerMainStateDelegate(defaultDispatcher, safeNameDelegate, createLiveCastChatListFlowDelegate, localUserDelegate, getAutoTranslationStateDelegate);
  }
}
