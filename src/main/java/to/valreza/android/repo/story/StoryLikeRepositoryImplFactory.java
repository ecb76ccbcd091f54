/*
 * Supplies StoryLikeRepositoryImpl, whose only dependency is a CoroutineDispatcher qualified as
 * IoDispatcher. The factory stores a provider for that dispatcher, and get() resolves it and calls
 * newInstance(). Code that already holds a dispatcher can also call newInstance() directly.
 */
package to.valreza.android.repo.story;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

/**
 * The empty scope metadata matches get(), which builds a new repository on each call.
 */
@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class StoryLikeRepositoryImplFactory implements Factory<StoryLikeRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public StoryLikeRepositoryImplFactory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public StoryLikeRepositoryImpl get() {
    // The dispatcher is fetched from the provider at this point, not when the factory is made.
    return newInstance(ioDispatcherProvider.get());
  }

  public static StoryLikeRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new StoryLikeRepositoryImplFactory(ioDispatcherProvider);
  }

  public static StoryLikeRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new StoryLikeRepositoryImpl(ioDispatcher);
  }
}
