/*
 * Builds VideoCallingViewModel instances for Dagger from eight providers. create only stores the
 * providers. Each get call pulls one value from every provider and passes them, in constructor
 * order, to newInstance, which calls the view model constructor. Whether a dependency is shared or
 * fresh depends on each provider's own scope, not on this class.
 */
package to.valreza.android.ui.videoCalling;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import to.valreza.android.repo.LiveCallRepository;
import to.valreza.android.ui.delegate.faceFilter.CreateEnabledFilterKeysDelegate;
import to.valreza.android.ui.delegate.faceFilter.CreateFilterPanelStateDelegate;

/**
 * Lists the qualifiers on the inputs: the two CoroutineDispatcher providers and the CoroutineScope
 * provider are bound under qualifiers. This is how Dagger tells apart two dispatchers of the same
 * type.
 */
@QualifierMetadata({
    "to.valreza.android.di.module.DefaultDispatcher",
    "to.valreza.android.di.module.IoDispatcher",
    "to.valreza.android.di.module.ApplicationScope"
})
@ScopeMetadata
@DaggerGenerated
public final class VideoCallingViewModelFactory implements Factory<VideoCallingViewModel> {
  public final Provider<Application> appProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<LiveCallRepository> liveCallRepositoryProvider;

  public final Provider<CreateFilterPanelStateDelegate> createFilterPanelStateDelegateProvider;

  public final Provider<CreateEnabledFilterKeysDelegate> createEnabledFilterKeysDelegateProvider;

  // The default and IO dispatcher providers share the type CoroutineDispatcher, so only their
  // position in each parameter list tells them apart. Swapping the two arguments would still
  // compile but would exchange the dispatchers.
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<CoroutineScope> applicationScopeProvider;

  public VideoCallingViewModelFactory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LiveCallRepository> liveCallRepositoryProvider,
      Provider<CreateFilterPanelStateDelegate> createFilterPanelStateDelegateProvider,
      Provider<CreateEnabledFilterKeysDelegate> createEnabledFilterKeysDelegateProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.appProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.liveCallRepositoryProvider = liveCallRepositoryProvider;
    this.createFilterPanelStateDelegateProvider = createFilterPanelStateDelegateProvider;
    this.createEnabledFilterKeysDelegateProvider = createEnabledFilterKeysDelegateProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public VideoCallingViewModel get() {
    // Every call resolves all eight dependencies in argument order and builds a new view model;
    // nothing is cached here.
    return newInstance(appProvider.get(), savedStateHandleProvider.get(), liveCallRepositoryProvider.get(), createFilterPanelStateDelegateProvider.get(), createEnabledFilterKeysDelegateProvider.get(), defaultDispatcherProvider.get(), ioDispatcherProvider.get(), applicationScopeProvider.get());
  }

  // Only wraps the providers and calls none of them, so dependencies are resolved later, at get
  // time.
  public static VideoCallingViewModelFactory create(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LiveCallRepository> liveCallRepositoryProvider,
      Provider<CreateFilterPanelStateDelegate> createFilterPanelStateDelegateProvider,
      Provider<CreateEnabledFilterKeysDelegate> createEnabledFilterKeysDelegateProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new VideoCallingViewModelFactory(appProvider, savedStateHandleProvider, liveCallRepositoryProvider, createFilterPanelStateDelegateProvider, createEnabledFilterKeysDelegateProvider, defaultDispatcherProvider, ioDispatcherProvider, applicationScopeProvider);
  }

  // Builds the view model directly from values that are already resolved. The argument order must
  // match the VideoCallingViewModel constructor exactly, because the two dispatcher parameters
  // share a type and a mix-up would not be caught.
  public static VideoCallingViewModel newInstance(Application app, SavedStateHandle savedStateHandle,
      LiveCallRepository liveCallRepository,
      CreateFilterPanelStateDelegate createFilterPanelStateDelegate,
      CreateEnabledFilterKeysDelegate createEnabledFilterKeysDelegate,
      CoroutineDispatcher defaultDispatcher, CoroutineDispatcher ioDispatcher,
      CoroutineScope applicationScope) {
    return new VideoCallingViewModel(app, savedStateHandle, liveCallRepository, createFilterPanelStateDelegate, createEnabledFilterKeysDelegate, defaultDispatcher, ioDispatcher, applicationScope);
  }
}
