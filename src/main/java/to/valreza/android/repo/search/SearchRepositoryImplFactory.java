/*
 * Builds SearchRepositoryImpl for the dependency graph. It pulls a CoroutineDispatcher from the
 * provider held since construction and passes it to the repository constructor. create() wraps a
 * provider in a factory, get() resolves it on demand, and newInstance() lets callers build the
 * repository directly from a dispatcher they already hold.
 */
package to.valreza.android.repo.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

/**
 * The qualifier names the IoDispatcher binding that ioDispatcherProvider must be wired to, and the
 * empty scope means nothing caches the result.
 */
@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class SearchRepositoryImplFactory implements Factory<SearchRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SearchRepositoryImplFactory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // The dispatcher is resolved here rather than in the constructor, and each call builds a new
    // SearchRepositoryImpl.
    return newInstance(ioDispatcherProvider.get());
  }

  public static SearchRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SearchRepositoryImplFactory(ioDispatcherProvider);
  }

  public static SearchRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new SearchRepositoryImpl(ioDispatcher);
  }
}
