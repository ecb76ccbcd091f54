/*
 * Assembles PaymentHistoryRepositoryImpl from an IoDispatcher-qualified CoroutineDispatcher and a
 * PaymentHistoryItemMapper from the ui mapper package. The factory only keeps the two holders.
 * get() reads both when asked and forwards them to newInstance, which calls the constructor.
 */
package to.valreza.android.repo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import to.valreza.android.ui.mapper.payment.PaymentHistoryItemMapper;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class PaymentHistoryRepositoryImplFactory implements Factory<PaymentHistoryRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Supplies the mapper that is handed to the repository as its second constructor argument.
   */
  public final Provider<PaymentHistoryItemMapper> itemMapperProvider;

  public PaymentHistoryRepositoryImplFactory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PaymentHistoryItemMapper> itemMapperProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.itemMapperProvider = itemMapperProvider;
  }

  /**
   * Builds a new repository, with freshly read dependencies, on every call.
   */
  @Override
  public PaymentHistoryRepositoryImpl get() {
    return newInstance(ioDispatcherProvider.get(), itemMapperProvider.get());
  }

  public static PaymentHistoryRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PaymentHistoryItemMapper> itemMapperProvider) {
    return new PaymentHistoryRepositoryImplFactory(ioDispatcherProvider, itemMapperProvider);
  }

  /**
   * Parameter order mirrors the constructor: the dispatcher first, then the item mapper.
   */
  public static PaymentHistoryRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      PaymentHistoryItemMapper itemMapper) {
    return new PaymentHistoryRepositoryImpl(ioDispatcher, itemMapper);
  }
}
