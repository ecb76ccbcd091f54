/*
 * Makes StoryConfigRepositoryImpl available for injection. It resolves an IO-qualified
 * CoroutineDispatcher from a stored provider and passes it to the repository constructor through
 * newInstance(). create() builds the factory from a provider, and get() repeats the
 * resolve-and-construct step each time it runs.
 */
package to.valreza.android.repo.story;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class StoryConfigRepositoryImplFactory implements Factory<StoryConfigRepositoryImpl> {
  /**
   * Set once in the constructor and never replaced.
   */
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public StoryConfigRepositoryImplFactory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public StoryConfigRepositoryImpl get() {
    // Nothing is cached here, so every call returns a new repository.
    return newInstance(ioDispatcherProvider.get());
  }

  public static StoryConfigRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new StoryConfigRepositoryImplFactory(ioDispatcherProvider);
  }

  public static StoryConfigRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new StoryConfigRepositoryImpl(ioDispatcher);
  }
}
