/*
 * Assembles WelcomeMessageRepositoryImpl from an IO-qualified CoroutineDispatcher and a
 * WelcomeMessageMapper, both reached through providers stored in final fields. create() builds the
 * factory, get() resolves both providers on demand, and newInstance() runs the constructor.
 * newInstance() needs no factory at all.
 */
package to.valreza.android.repo.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import welcome.message.WelcomeMessageMapper;

/**
 * The qualifier applies to the dispatcher argument only.
 */
@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class WelcomeMessageRepositoryImplFactory implements Factory<WelcomeMessageRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<WelcomeMessageMapper> welcomeMessageMapperProvider;

  public WelcomeMessageRepositoryImplFactory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<WelcomeMessageMapper> welcomeMessageMapperProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.welcomeMessageMapperProvider = welcomeMessageMapperProvider;
  }

  @Override
  public WelcomeMessageRepositoryImpl get() {
    // Both providers are queried on every call, and each call returns a new repository because the
    // factory stores none.
    return newInstance(ioDispatcherProvider.get(), welcomeMessageMapperProvider.get());
  }

  public static WelcomeMessageRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<WelcomeMessageMapper> welcomeMessageMapperProvider) {
    return new WelcomeMessageRepositoryImplFactory(ioDispatcherProvider, welcomeMessageMapperProvider);
  }

  /**
   * Keep the dispatcher first, since the repository constructor takes its arguments by position.
   */
  public static WelcomeMessageRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      WelcomeMessageMapper welcomeMessageMapper) {
    return new WelcomeMessageRepositoryImpl(ioDispatcher, welcomeMessageMapper);
  }
}
