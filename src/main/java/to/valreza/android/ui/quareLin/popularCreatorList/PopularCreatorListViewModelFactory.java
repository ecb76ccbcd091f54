/*
 * Builds PopularCreatorListScreenViewModel instances for dependency injection. The constructor
 * stores one Provider per view model constructor argument. get() pulls a value from each provider
 * and hands them to newInstance, which calls the view model constructor directly. create() is the
 * static way to wrap four providers into a factory. The qualifier metadata names IoDispatcher, the
 * qualifier on the dispatcher dependency.
 */
package to.valreza.android.ui.quareLin.popularCreatorList;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import to.valreza.android.repo.quareLin.QuareLinInfoRepository;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class PopularCreatorListViewModelFactory implements Factory<PopularCreatorListScreenViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The dispatcher binding behind this provider carries the IoDispatcher qualifier listed in the
   * class metadata.
   */
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<QuareLinInfoRepository> quareLinInfoRepoProvider;

  public PopularCreatorListViewModelFactory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<QuareLinInfoRepository> quareLinInfoRepoProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.quareLinInfoRepoProvider = quareLinInfoRepoProvider;
  }

  /**
   * Every call asks each provider again, so sharing between view models depends on how each
   * binding is scoped. The providers are read in the same order as the newInstance parameters.
   */
  @Override
  public PopularCreatorListScreenViewModel get() {
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), ioDispatcherProvider.get(), quareLinInfoRepoProvider.get());
  }

  /**
   * Keeps the providers unresolved, so no dependency is created until get() runs.
   */
  public static PopularCreatorListViewModelFactory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<QuareLinInfoRepository> quareLinInfoRepoProvider) {
    return new PopularCreatorListViewModelFactory(applicationProvider, savedStateHandleProvider, ioDispatcherProvider, quareLinInfoRepoProvider);
  }

  /**
   * Builds the view model from values the caller already holds. Arguments pass straight through in
   * constructor order.
   */
  public static PopularCreatorListScreenViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, CoroutineDispatcher ioDispatcher,
      QuareLinInfoRepository quareLinInfoRepo) {
    return new PopularCreatorListScreenViewModel(application, savedStateHandle, ioDispatcher, quareLinInfoRepo);
  }
}
