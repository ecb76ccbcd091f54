/*
 * Builds AllowedFeaturesRepositoryImpl objects for the dependency graph and hands each one the
 * coroutine dispatcher qualified as the IO dispatcher. The graph calls create once, then get
 * whenever it needs a repository.
 */
package to.valreza.android.repo.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class AllowedFeaturesRepositoryFactory implements Factory<AllowedFeaturesRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AllowedFeaturesRepositoryFactory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AllowedFeaturesRepositoryImpl get() {
    // Each call asks the provider for a dispatcher and builds a new repository, and nothing is
    // cached here, so any sharing comes from how the graph wraps this factory.
    return newInstance(ioDispatcherProvider.get());
  }

  public static AllowedFeaturesRepositoryFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AllowedFeaturesRepositoryFactory(ioDispatcherProvider);
  }

  /**
   * Lets callers build the repository from a dispatcher they already hold, without going through
   * the provider.
   */
  public static AllowedFeaturesRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new AllowedFeaturesRepositoryImpl(ioDispatcher);
  }
}
