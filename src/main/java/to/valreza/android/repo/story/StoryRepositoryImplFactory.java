/*
 * Constructs StoryRepositoryImpl on request, taking an IO-qualified CoroutineDispatcher from a
 * provider captured in the constructor. get() resolves that provider and delegates to
 * newInstance(), the one place that invokes the repository constructor. create() is the static way
 * to obtain the factory.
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
public final class StoryRepositoryImplFactory implements Factory<StoryRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public StoryRepositoryImplFactory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public StoryRepositoryImpl get() {
    // Each call creates a separate StoryRepositoryImpl, so any sharing has to come from whatever
    // holds this factory.
    return newInstance(ioDispatcherProvider.get());
  }

  public static StoryRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new StoryRepositoryImplFactory(ioDispatcherProvider);
  }

  public static StoryRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new StoryRepositoryImpl(ioDispatcher);
  }
}
