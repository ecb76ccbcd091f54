/*
 * Builds AliveUserStoriesRepositoryImpl from two CoroutineDispatchers, one qualified
 * DefaultDispatcher and one IoDispatcher, plus a UserStoryMapper. Because both dispatchers share a
 * type, only field names and argument positions keep them apart. create(), the constructor, get()
 * and newInstance() all pass the default dispatcher first and the IO dispatcher second. get()
 * resolves the three providers and funnels them into newInstance(), the only caller of the
 * repository constructor.
 */
package to.valreza.android.repo.story;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import app.story.mapper.UserStoryMapper;

import javax.inject.Provider;

/**
 * Two qualifiers are listed because two constructor parameters have the same CoroutineDispatcher
 * type and must be bound to different dispatchers.
 */
@ScopeMetadata
@QualifierMetadata({
    "to.valreza.android.di.module.DefaultDispatcher",
    "to.valreza.android.di.module.IoDispatcher"
})
@DaggerGenerated
public final class AliveUserStoriesRepositoryImplFactory implements Factory<AliveUserStoriesRepositoryImpl> {
  // Must be wired to the DefaultDispatcher binding. Swapping it with ioDispatcherProvider would
  // still compile, because the types match.
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<UserStoryMapper> userStoryMapperProvider;

  public AliveUserStoriesRepositoryImplFactory(
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<UserStoryMapper> userStoryMapperProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.userStoryMapperProvider = userStoryMapperProvider;
  }

  @Override
  public AliveUserStoriesRepositoryImpl get() {
    // Resolution order is default, then IO, then mapper, matching newInstance(). A new repository
    // is built on every call.
    return newInstance(defaultDispatcherProvider.get(), ioDispatcherProvider.get(), userStoryMapperProvider.get());
  }

  public static AliveUserStoriesRepositoryImplFactory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<UserStoryMapper> userStoryMapperProvider) {
    return new AliveUserStoriesRepositoryImplFactory(defaultDispatcherProvider, ioDispatcherProvider, userStoryMapperProvider);
  }

  public static AliveUserStoriesRepositoryImpl newInstance(CoroutineDispatcher defaultDispatcher,
      CoroutineDispatcher ioDispatcher, UserStoryMapper userStoryMapper) {
    return new AliveUserStoriesRepositoryImpl(defaultDispatcher, ioDispatcher, userStoryMapper);
  }
}
