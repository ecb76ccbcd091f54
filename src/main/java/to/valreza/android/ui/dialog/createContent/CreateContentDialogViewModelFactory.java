/*
 * Dagger factory for CreateContentDialogViewModel. It keeps five providers, and on each get() it
 * pulls one value from each and builds a new view model through newInstance.
 */
package to.valreza.android.ui.dialog.createContent;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import keyvalue.KeyValueRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@DaggerGenerated
@dagger.internal.QualifierMetadata({
        "to.valreza.android.di.module.DefaultDispatcher",
        "to.valreza.android.di.module.IoDispatcher"
})
@dagger.internal.ScopeMetadata
public final class CreateContentDialogViewModelFactory implements Factory<CreateContentDialogViewModel> {
  public final Provider<Application> appProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  // Two fields share the type CoroutineDispatcher, so only argument position separates the default
  // dispatcher from the IO one. Swapping them in the constructor, create or newInstance still
  // compiles but passes the wrong dispatcher.
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<KeyValueRepository> keyValueRepoProvider;

  public CreateContentDialogViewModelFactory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<KeyValueRepository> keyValueRepoProvider) {
    this.appProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.keyValueRepoProvider = keyValueRepoProvider;
  }

  @Override
  public CreateContentDialogViewModel get() {
    // Every get() asks each provider again, in constructor order, and this factory caches nothing
    // between calls.
    return newInstance(appProvider.get(), savedStateHandleProvider.get(), defaultDispatcherProvider.get(), ioDispatcherProvider.get(), keyValueRepoProvider.get());
  }

  // Static counterpart of the constructor; providers must be passed in the same order.
  public static CreateContentDialogViewModelFactory create(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<KeyValueRepository> keyValueRepoProvider) {
    return new CreateContentDialogViewModelFactory(appProvider, savedStateHandleProvider, defaultDispatcherProvider, ioDispatcherProvider, keyValueRepoProvider);
  }

  // Builds the view model directly from already resolved values, without any providers.
  public static CreateContentDialogViewModel newInstance(Application app,
      SavedStateHandle savedStateHandle, CoroutineDispatcher defaultDispatcher,
      CoroutineDispatcher ioDispatcher, KeyValueRepository keyValueRepo) {
    return new CreateContentDialogViewModel(app, savedStateHandle, defaultDispatcher, ioDispatcher, keyValueRepo);
  }
}
