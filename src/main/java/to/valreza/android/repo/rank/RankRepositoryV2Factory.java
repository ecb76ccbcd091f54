/*
 * Supplies RankRepositoryV2Impl objects to Dagger from a provider of the dispatcher tagged
 * IoDispatcher. create stores the provider, and get resolves it and delegates to newInstance,
 * which invokes the constructor.
 */
package to.valreza.android.repo.rank;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class RankRepositoryV2Factory implements Factory<RankRepositoryV2Impl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RankRepositoryV2Factory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RankRepositoryV2Impl get() {
    // Nothing is cached, so every call yields a separate repository built with a newly resolved
    // dispatcher.
    return newInstance(ioDispatcherProvider.get());
  }

  public static RankRepositoryV2Factory create(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RankRepositoryV2Factory(ioDispatcherProvider);
  }

  public static RankRepositoryV2Impl newInstance(CoroutineDispatcher ioDispatcher) {
    return new RankRepositoryV2Impl(ioDispatcher);
  }
}
