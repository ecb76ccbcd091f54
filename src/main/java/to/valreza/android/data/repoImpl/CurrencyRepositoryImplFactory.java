/*
 * Dagger factory for CurrencyRepositoryImpl. It stores a provider for the IO dispatcher and one
 * for the Client. Every get() pulls a value from each provider and builds a new repository through
 * newInstance. create() builds the factory from providers, while newInstance() takes values that
 * are already resolved.
 */
package to.valreza.android.data.repoImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.inject.Client;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CurrencyRepositoryImplFactory implements Factory<CurrencyRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<Client> myCurrencyMapperProvider;

  public CurrencyRepositoryImplFactory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<Client> myCurrencyMapperProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.myCurrencyMapperProvider = myCurrencyMapperProvider;
  }

  @Override
  public CurrencyRepositoryImpl get() {
    // Arguments follow the constructor order, dispatcher first and then Client. get() keeps no
    // instance, so each call constructs a new repository.
    return newInstance(ioDispatcherProvider.get(), myCurrencyMapperProvider.get());
  }

  public static CurrencyRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<Client> myCurrencyMapperProvider) {
    return new CurrencyRepositoryImplFactory(ioDispatcherProvider, myCurrencyMapperProvider);
  }

  public static CurrencyRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      Client myCurrencyMapper) {
    return new CurrencyRepositoryImpl(ioDispatcher, myCurrencyMapper);
  }
}
