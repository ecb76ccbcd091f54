/*
 * Produces StoreProductRepositoryImpl for injection by combining an IO-qualified
 * CoroutineDispatcher with a StoreProductMapper. Each dependency sits behind its own Provider.
 * get() resolves both and hands them to newInstance(), which owns the constructor call, and
 * create() simply wraps the two providers in a factory.
 */
package to.valreza.android.repo.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import mapper.StoreProductMapper;

/**
 * The IoDispatcher name tells the graph which CoroutineDispatcher binding to supply.
 */
@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class StoreProductRepositoryImplFactory implements Factory<StoreProductRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<StoreProductMapper> storeProductMapperProvider;

  public StoreProductRepositoryImplFactory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<StoreProductMapper> storeProductMapperProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.storeProductMapperProvider = storeProductMapperProvider;
  }

  @Override
  public StoreProductRepositoryImpl get() {
    // Runs once per injection request, resolving the providers again and constructing a fresh
    // repository each time.
    return newInstance(ioDispatcherProvider.get(), storeProductMapperProvider.get());
  }

  public static StoreProductRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<StoreProductMapper> storeProductMapperProvider) {
    return new StoreProductRepositoryImplFactory(ioDispatcherProvider, storeProductMapperProvider);
  }

  /**
   * Lets callers skip providers when they already hold a dispatcher and a mapper.
   */
  public static StoreProductRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      StoreProductMapper storeProductMapper) {
    return new StoreProductRepositoryImpl(ioDispatcher, storeProductMapper);
  }
}
