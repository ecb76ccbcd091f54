/*
 * Produces PurchaseConfirmationRepositoryImpl instances whose only dependency is the
 * IoDispatcher-qualified coroutine dispatcher. The factory stores the dispatcher holder passed to
 * create or its constructor. get() reads the holder and routes the value through newInstance,
 * which invokes the repository constructor.
 */
package to.valreza.android.repo.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseConfirmationRepositoryImplFactory implements Factory<PurchaseConfirmationRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PurchaseConfirmationRepositoryImplFactory(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PurchaseConfirmationRepositoryImpl get() {
    return newInstance(ioDispatcherProvider.get());
  }

  public static PurchaseConfirmationRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PurchaseConfirmationRepositoryImplFactory(ioDispatcherProvider);
  }

  // Because this method is static, callers already holding a dispatcher can build the repository
  // without a factory instance. Each call makes a new object.
  public static PurchaseConfirmationRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new PurchaseConfirmationRepositoryImpl(ioDispatcher);
  }
}
