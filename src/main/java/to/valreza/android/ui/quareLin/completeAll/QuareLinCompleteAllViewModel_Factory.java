/*
 * Builds QuareLinCompleteAllViewModel instances for Dagger. It holds one provider for each
 * constructor argument and resolves all three at the moment get is called. The static create and
 * newInstance let callers either wrap providers or pass ready values directly.
 */
package to.valreza.android.ui.quareLin.completeAll;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Both dispatcher arguments share the type CoroutineDispatcher, so only these two qualifiers tell
 * Dagger which binding feeds which provider.
 */
@ScopeMetadata
@QualifierMetadata({
    "to.valreza.android.di.module.DefaultDispatcher",
    "to.valreza.android.di.module.IoDispatcher"
})
@DaggerGenerated
public final class QuareLinCompleteAllViewModel_Factory implements Factory<QuareLinCompleteAllViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public QuareLinCompleteAllViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public QuareLinCompleteAllViewModel get() {
    // Every call asks each provider afresh and constructs a new view model, so this factory itself
    // never caches an instance.
    return newInstance(applicationProvider.get(), defaultDispatcherProvider.get(), ioDispatcherProvider.get());
  }

  public static QuareLinCompleteAllViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new QuareLinCompleteAllViewModel_Factory(applicationProvider, defaultDispatcherProvider, ioDispatcherProvider);
  }

  // Default dispatcher comes before IO dispatcher; since both have the same type, swapping them
  // would still compile but hand the view model the wrong dispatchers.
  public static QuareLinCompleteAllViewModel newInstance(Application application,
      CoroutineDispatcher defaultDispatcher, CoroutineDispatcher ioDispatcher) {
    return new QuareLinCompleteAllViewModel(application, defaultDispatcher, ioDispatcher);
  }
}
