/*
 * Builds PaymentHistoryPendingPurchaseConfirmRepositoryImpl from two holders: one for the
 * IoDispatcher-qualified CoroutineDispatcher and one for a PendingPurchaseConfirmListItemMapper.
 * The holders are fixed at construction. Each get() reads both, dispatcher first, and newInstance
 * passes them to the repository constructor in that order.
 */
package to.valreza.android.repo.payment;

import app.purchase.PendingPurchaseConfirmListItemMapper;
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
public final class PaymentHistoryPendingPurchaseConfirmRepositoryImplFactory implements Factory<PaymentHistoryPendingPurchaseConfirmRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Holds the mapper that the repository receives as its second constructor argument.
  // QualifierMetadata names only IoDispatcher, so this dependency carries no qualifier.
  public final Provider<PendingPurchaseConfirmListItemMapper> itemMapperProvider;

  public PaymentHistoryPendingPurchaseConfirmRepositoryImplFactory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PendingPurchaseConfirmListItemMapper> itemMapperProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.itemMapperProvider = itemMapperProvider;
  }

  @Override
  public PaymentHistoryPendingPurchaseConfirmRepositoryImpl get() {
    // Reads happen on every call, so each new repository gets whatever values the holders return
    // at that time.
    return newInstance(ioDispatcherProvider.get(), itemMapperProvider.get());
  }

  public static PaymentHistoryPendingPurchaseConfirmRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PendingPurchaseConfirmListItemMapper> itemMapperProvider) {
    return new PaymentHistoryPendingPurchaseConfirmRepositoryImplFactory(ioDispatcherProvider, itemMapperProvider);
  }

  public static PaymentHistoryPendingPurchaseConfirmRepositoryImpl newInstance(
      CoroutineDispatcher ioDispatcher, PendingPurchaseConfirmListItemMapper itemMapper) {
    return new PaymentHistoryPendingPurchaseConfirmRepositoryImpl(ioDispatcher, itemMapper);
  }
}
