/*
 * Supplies ExtendPurchaseConfirmRepositoryImpl objects to Dagger from one provider of the
 * dispatcher tagged IoDispatcher. Callers either build the factory with create and call get, or
 * pass a dispatcher straight to newInstance; both paths reach the same constructor.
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
public final class ExtendPurchaseConfirmRepositoryFactory implements Factory<ExtendPurchaseConfirmRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ExtendPurchaseConfirmRepositoryFactory(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ExtendPurchaseConfirmRepositoryImpl get() {
    // Queries the provider on each call and returns a new repository every time, because this
    // factory caches nothing.
    return newInstance(ioDispatcherProvider.get());
  }

  public static ExtendPurchaseConfirmRepositoryFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ExtendPurchaseConfirmRepositoryFactory(ioDispatcherProvider);
  }

  public static ExtendPurchaseConfirmRepositoryImpl newInstance(
      CoroutineDispatcher ioDispatcher) {
    return new ExtendPurchaseConfirmRepositoryImpl(ioDispatcher);
  }
}
