/*
 * Supplies StopPurchaseConfirmRepositoryImpl objects to Dagger from a provider of the dispatcher
 * tagged IoDispatcher. Dagger calls create once to keep the provider and then calls get for each
 * repository it needs. newInstance serves code that already holds a dispatcher.
 */
package to.valreza.android.repo.pending;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class StopPurchaseConfirmRepositoryFactory implements Factory<StopPurchaseConfirmRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public StopPurchaseConfirmRepositoryFactory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public StopPurchaseConfirmRepositoryImpl get() {
    // Resolves the dispatcher anew on every call, so each repository is a separate object.
    return newInstance(ioDispatcherProvider.get());
  }

  public static StopPurchaseConfirmRepositoryFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new StopPurchaseConfirmRepositoryFactory(ioDispatcherProvider);
  }

  public static StopPurchaseConfirmRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new StopPurchaseConfirmRepositoryImpl(ioDispatcher);
  }
}
