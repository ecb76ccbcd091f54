/*
 * Builds BalanceHistoryRepositoryImpl from two injected pieces: an IoDispatcher-qualified
 * CoroutineDispatcher and a BalanceHistoryMapper. Both holders are stored at construction. get()
 * reads each one only when a repository is requested, then passes the pair to newInstance.
 */
package to.valreza.android.repo;

import mapper.BalanceHistoryMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class BalanceHistoryRepositoryImplFactory implements Factory<BalanceHistoryRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<BalanceHistoryMapper> balanceHistoryMapperProvider;

  public BalanceHistoryRepositoryImplFactory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<BalanceHistoryMapper> balanceHistoryMapperProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.balanceHistoryMapperProvider = balanceHistoryMapperProvider;
  }

  /**
   * Reads the dispatcher before the mapper, matching the constructor's parameter order, and
   * returns a new repository on each call.
   */
  @Override
  public BalanceHistoryRepositoryImpl get() {
    return newInstance(ioDispatcherProvider.get(), balanceHistoryMapperProvider.get());
  }

  public static BalanceHistoryRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<BalanceHistoryMapper> balanceHistoryMapperProvider) {
    return new BalanceHistoryRepositoryImplFactory(ioDispatcherProvider, balanceHistoryMapperProvider);
  }

  /**
   * Argument order must match BalanceHistoryRepositoryImpl's constructor: the dispatcher comes
   * first and the mapper second.
   */
  public static BalanceHistoryRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      BalanceHistoryMapper balanceHistoryMapper) {
    return new BalanceHistoryRepositoryImpl(ioDispatcher, balanceHistoryMapper);
  }
}
