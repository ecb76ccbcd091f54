/*
 * Builds GenerateScreenViewModel instances for Dagger from four providers: the application, a
 * SavedStateHandle, the dispatcher qualified as IoDispatcher, and the membership plan generator.
 * get() reads a fresh value from each provider on every call and passes them to newInstance, the
 * only place the constructor runs. create() is the static way the injector obtains this factory.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.generate;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import to.valreza.android.repo.quareLin.MembershipPlanGenerator;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class GenerateScreenViewModelFactory implements Factory<GenerateScreenViewModel> {
  public final Provider<Application> appProvider;

  /**
   * Read on every get(), so each view model receives whatever handle the view-model component
   * provides at that moment.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<MembershipPlanGenerator> generationRepoProvider;

  public GenerateScreenViewModelFactory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MembershipPlanGenerator> generationRepoProvider) {
    this.appProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.generationRepoProvider = generationRepoProvider;
  }

  @Override
  public GenerateScreenViewModel get() {
    // Arguments are positional, so this order must match newInstance and the constructor.
    return newInstance(appProvider.get(), savedStateHandleProvider.get(), ioDispatcherProvider.get(), generationRepoProvider.get());
  }

  public static GenerateScreenViewModelFactory create(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MembershipPlanGenerator> generationRepoProvider) {
    return new GenerateScreenViewModelFactory(appProvider, savedStateHandleProvider, ioDispatcherProvider, generationRepoProvider);
  }

  /**
   * Static so a caller can build the view model directly from values already in hand; the
   * parameter order mirrors the constructor.
   */
  public static GenerateScreenViewModel newInstance(Application app,
      SavedStateHandle savedStateHandle, CoroutineDispatcher ioDispatcher,
      MembershipPlanGenerator generationRepo) {
    return new GenerateScreenViewModel(app, savedStateHandle, ioDispatcher, generationRepo);
  }
}
