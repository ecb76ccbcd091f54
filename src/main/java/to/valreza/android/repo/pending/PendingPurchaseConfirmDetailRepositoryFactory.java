/*
 * Supplies PendingPurchaseConfirmDetailRepositoryImpl objects to Dagger, pairing the dispatcher
 * tagged IoDispatcher with a PendingPurchaseConfirmDetailMapper. The two providers are kept from
 * create until get, which resolves both and passes them through newInstance into the constructor.
 */
package to.valreza.android.repo.pending;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.purchaseconfirm.detail.PendingPurchaseConfirmDetailMapper;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class PendingPurchaseConfirmDetailRepositoryFactory implements Factory<PendingPurchaseConfirmDetailRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only the dispatcher carries a qualifier, so the mapper is looked up by its type alone.
   */
  public final Provider<PendingPurchaseConfirmDetailMapper> itemMapperProvider;

  public PendingPurchaseConfirmDetailRepositoryFactory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PendingPurchaseConfirmDetailMapper> itemMapperProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.itemMapperProvider = itemMapperProvider;
  }

  @Override
  public PendingPurchaseConfirmDetailRepositoryImpl get() {
    // The dispatcher comes first and the mapper second, matching newInstance. Each call resolves
    // both providers again and builds a new repository.
    return newInstance(ioDispatcherProvider.get(), itemMapperProvider.get());
  }

  public static PendingPurchaseConfirmDetailRepositoryFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PendingPurchaseConfirmDetailMapper> itemMapperProvider) {
    return new PendingPurchaseConfirmDetailRepositoryFactory(ioDispatcherProvider, itemMapperProvider);
  }

  public static PendingPurchaseConfirmDetailRepositoryImpl newInstance(
      CoroutineDispatcher ioDispatcher, PendingPurchaseConfirmDetailMapper itemMapper) {
    return new PendingPurchaseConfirmDetailRepositoryImpl(ioDispatcher, itemMapper);
  }
}
