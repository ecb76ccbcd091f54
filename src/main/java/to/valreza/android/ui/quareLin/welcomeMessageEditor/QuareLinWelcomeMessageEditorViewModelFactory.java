/*
 * Builds QuareLinWelcomeMessageEditorViewModel for dependency injection from five
 * dependencies: the application, saved state, an IO-qualified dispatcher, a
 * WelcomeMessageEditorStateDelegate and the creator setting state source. The constructor stores
 * one provider per dependency. get() resolves them all and passes the values to newInstance, which
 * calls the view model constructor. create() builds the factory from providers without resolving
 * anything.
 */
package to.valreza.android.ui.quareLin.welcomeMessageEditor;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import to.valreza.android.repo.quareLin.QuareLinStateSource;
import to.valreza.android.ui.delegate.welcomeMessage.WelcomeMessageEditorStateDelegate;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class QuareLinWelcomeMessageEditorViewModelFactory implements Factory<QuareLinWelcomeMessageEditorViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The dispatcher behind this provider is the one bound under the IoDispatcher qualifier named in
   * the class metadata.
   */
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Each get() asks this provider again. Whether view models share one delegate or each receive
   * their own depends on the delegate binding's scope.
   */
  public final Provider<WelcomeMessageEditorStateDelegate> createWelcomeMessageEditorStateDelegateProvider;

  public final Provider<QuareLinStateSource> quareLinStateRepoProvider;

  public QuareLinWelcomeMessageEditorViewModelFactory(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<WelcomeMessageEditorStateDelegate> createWelcomeMessageEditorStateDelegateProvider,
      Provider<QuareLinStateSource> quareLinStateRepoProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.createWelcomeMessageEditorStateDelegateProvider = createWelcomeMessageEditorStateDelegateProvider;
    this.quareLinStateRepoProvider = quareLinStateRepoProvider;
  }

  /**
   * Resolves all five providers in constructor parameter order. Arguments are evaluated before
   * newInstance, so a failing provider aborts the call before the view model constructor runs.
   */
  @Override
  public QuareLinWelcomeMessageEditorViewModel get() {
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), ioDispatcherProvider.get(), createWelcomeMessageEditorStateDelegateProvider.get(), quareLinStateRepoProvider.get());
  }

  /**
   * Static entry that wraps providers. Nothing is resolved until get() is called.
   */
  public static QuareLinWelcomeMessageEditorViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<WelcomeMessageEditorStateDelegate> createWelcomeMessageEditorStateDelegateProvider,
      Provider<QuareLinStateSource> quareLinStateRepoProvider) {
    return new QuareLinWelcomeMessageEditorViewModelFactory(applicationProvider, savedStateHandleProvider, ioDispatcherProvider, createWelcomeMessageEditorStateDelegateProvider, quareLinStateRepoProvider);
  }

  /**
   * Called by get() and usable directly with ready values. Arguments pass straight to the
   * constructor, so their order must follow the constructor's.
   */
  public static QuareLinWelcomeMessageEditorViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, CoroutineDispatcher ioDispatcher,
      WelcomeMessageEditorStateDelegate createWelcomeMessageEditorStateDelegate,
      QuareLinStateSource quareLinStateRepo) {
    return new QuareLinWelcomeMessageEditorViewModel(application, savedStateHandle, ioDispatcher, createWelcomeMessageEditorStateDelegate, quareLinStateRepo);
  }
}
