/*
 * Supplies MyProfileConfigRepositoryImpl with two dependencies, an IO-qualified
 * CoroutineDispatcher and a ProfileConfigMapper, each held as a Provider until it is needed. get()
 * resolves both providers and forwards them through newInstance(). newInstance() is the single
 * place that calls the repository constructor, so create(), get() and direct callers all build the
 * repository the same way.
 */
package to.valreza.android.repo.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import profile.config.ProfileConfigMapper;

import javax.inject.Provider;

/**
 * Only the dispatcher carries a qualifier, and the mapper is matched by its type alone.
 */
@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class MyProfileConfigRepositoryImplFactory implements Factory<MyProfileConfigRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<ProfileConfigMapper> myProfileConfigMapperProvider;

  public MyProfileConfigRepositoryImplFactory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ProfileConfigMapper> myProfileConfigMapperProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.myProfileConfigMapperProvider = myProfileConfigMapperProvider;
  }

  @Override
  public MyProfileConfigRepositoryImpl get() {
    // Arguments are resolved in constructor order, dispatcher first and then mapper. No instance
    // is kept, so each call yields a separate repository.
    return newInstance(ioDispatcherProvider.get(), myProfileConfigMapperProvider.get());
  }

  public static MyProfileConfigRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ProfileConfigMapper> myProfileConfigMapperProvider) {
    return new MyProfileConfigRepositoryImplFactory(ioDispatcherProvider, myProfileConfigMapperProvider);
  }

  /**
   * Can be used without providers, for example when both values are already in hand.
   */
  public static MyProfileConfigRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      ProfileConfigMapper myProfileConfigMapper) {
    return new MyProfileConfigRepositoryImpl(ioDispatcher, myProfileConfigMapper);
  }
}
