/*
 * Builds QuareLinProfileEditorViewModel instances for Dagger. It stores one provider for
 * each of the five constructor arguments: application, saved state handle, IO dispatcher,
 * creator-setting state source and profile-editor state delegate. get resolves them all when
 * called. The static create wraps providers, and newInstance builds a view model from values
 * already in hand.
 */
package to.valreza.android.ui.quareLin.creatorProfileEditor;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import to.valreza.android.repo.quareLin.QuareLinStateSource;
import to.valreza.android.ui.delegate.creatorProfileEditor.CreatorProfileEditorStateDelegate;

/**
 * Only the dispatcher is qualified; the other four arguments are matched by type alone.
 */
@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class QuareLinProfileEditorViewModel_Factory implements Factory<QuareLinProfileEditorViewModel> {
  public final Provider<Application> applicationProvider;

  /**
   * Each ViewModelComponent supplies its own SavedStateHandle, which is why this is a provider and
   * is resolved per get call.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Typed as QuareLinStateSource even though the parameter name says repo; any binding for
   * that type is accepted.
   */
  public final Provider<QuareLinStateSource> quareLinStateRepoProvider;

  public final Provider<CreatorProfileEditorStateDelegate> creatorProfileEditorStateDelegateProvider;

  public QuareLinProfileEditorViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<QuareLinStateSource> quareLinStateRepoProvider,
      Provider<CreatorProfileEditorStateDelegate> creatorProfileEditorStateDelegateProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.quareLinStateRepoProvider = quareLinStateRepoProvider;
    this.creatorProfileEditorStateDelegateProvider = creatorProfileEditorStateDelegateProvider;
  }

  @Override
  public QuareLinProfileEditorViewModel get() {
    // Each call resolves all five providers and constructs a fresh view model; nothing is cached
    // here.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), ioDispatcherProvider.get(), quareLinStateRepoProvider.get(), creatorProfileEditorStateDelegateProvider.get());
  }

  public static QuareLinProfileEditorViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<QuareLinStateSource> quareLinStateRepoProvider,
      Provider<CreatorProfileEditorStateDelegate> creatorProfileEditorStateDelegateProvider) {
    return new QuareLinProfileEditorViewModel_Factory(applicationProvider, savedStateHandleProvider, ioDispatcherProvider, quareLinStateRepoProvider, creatorProfileEditorStateDelegateProvider);
  }

  /**
   * Argument order must match the view model's constructor exactly, as create and get rely on this
   * one mapping.
   */
  public static QuareLinProfileEditorViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, CoroutineDispatcher ioDispatcher,
      QuareLinStateSource quareLinStateRepo,
      CreatorProfileEditorStateDelegate creatorProfileEditorStateDelegate) {
    return new QuareLinProfileEditorViewModel(application, savedStateHandle, ioDispatcher, quareLinStateRepo, creatorProfileEditorStateDelegate);
  }
}
