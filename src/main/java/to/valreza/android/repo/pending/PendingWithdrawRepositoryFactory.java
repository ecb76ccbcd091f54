/*
 * Supplies PendingWithdrawRepositoryImpl objects to Dagger from three providers: the dispatcher
 * tagged IoDispatcher, a KeyValueRepository and a PendingWithdrawItemMapper. create stores the
 * providers, and get resolves all three and hands them to newInstance, which calls the constructor
 * in the same order. No instance is kept, so every get yields a separate repository.
 */
package to.valreza.android.repo.pending;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import keyvalue.KeyValueRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import pendingwithdraw.PendingWithdrawItemMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class PendingWithdrawRepositoryFactory implements Factory<PendingWithdrawRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * This provider is unqualified. The key-value store and the mapper below are matched by type,
   * unlike the dispatcher.
   */
  public final Provider<KeyValueRepository> keyValueRepositoryProvider;

  public final Provider<PendingWithdrawItemMapper> itemMapperProvider;

  public PendingWithdrawRepositoryFactory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<PendingWithdrawItemMapper> itemMapperProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.itemMapperProvider = itemMapperProvider;
  }

  @Override
  public PendingWithdrawRepositoryImpl get() {
    // All three providers are queried on every call, in argument order. An exception from any of
    // them propagates, and no repository is built.
    return newInstance(ioDispatcherProvider.get(), keyValueRepositoryProvider.get(), itemMapperProvider.get());
  }

  public static PendingWithdrawRepositoryFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<PendingWithdrawItemMapper> itemMapperProvider) {
    return new PendingWithdrawRepositoryFactory(ioDispatcherProvider, keyValueRepositoryProvider, itemMapperProvider);
  }

  public static PendingWithdrawRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      KeyValueRepository keyValueRepository, PendingWithdrawItemMapper itemMapper) {
    return new PendingWithdrawRepositoryImpl(ioDispatcher, keyValueRepository, itemMapper);
  }
}
