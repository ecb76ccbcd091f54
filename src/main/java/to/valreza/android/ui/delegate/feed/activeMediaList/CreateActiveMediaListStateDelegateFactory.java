/*
 * Builds CreateActiveMediaListStateDelegate objects from six providers. These are two
 * CoroutineDispatcher values, a live-stream list repository, a StoryActionRepository, a
 * ProfileImageInfoMapper and a KeyValueRepository. The constructor or create keeps the providers.
 * get reads each once per call, in field order, and passes the results through newInstance to the
 * delegate's constructor.
 */
package to.valreza.android.ui.delegate.feed.activeMediaList;

import keyvalue.KeyValueRepository;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import to.valreza.android.repo.live.ActiveLiveStreamListRepository;
import to.valreza.android.repo.story.StoryActionRepository;
import mapper.ProfileImageInfoMapper;

/**
 * Lists the qualifiers for the two dispatcher parameters, default first and IO second. They share
 * the type CoroutineDispatcher, so their relative position is the only thing keeping them apart.
 */
@ScopeMetadata
@DaggerGenerated
@QualifierMetadata({
        "to.valreza.android.di.module.DefaultDispatcher",
        "to.valreza.android.di.module.IoDispatcher"
})
public final class CreateActiveMediaListStateDelegateFactory implements Factory<CreateActiveMediaListStateDelegate> {
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<ActiveLiveStreamListRepository> activeLiveStreamListRepoProvider;

  // Holds a StoryActionRepository provider, whose value becomes the delegate's fourth constructor
  // argument.
  public final Provider<StoryActionRepository> aliveUserStoriesRepoProvider;

  public final Provider<ProfileImageInfoMapper> profileImageInfoMapperProvider;

  public final Provider<KeyValueRepository> keyValueRepoProvider;

  public CreateActiveMediaListStateDelegateFactory(
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ActiveLiveStreamListRepository> activeLiveStreamListRepoProvider,
      Provider<StoryActionRepository> aliveUserStoriesRepoProvider,
      Provider<ProfileImageInfoMapper> profileImageInfoMapperProvider,
      Provider<KeyValueRepository> keyValueRepoProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.activeLiveStreamListRepoProvider = activeLiveStreamListRepoProvider;
    this.aliveUserStoriesRepoProvider = aliveUserStoriesRepoProvider;
    this.profileImageInfoMapperProvider = profileImageInfoMapperProvider;
    this.keyValueRepoProvider = keyValueRepoProvider;
  }

  @Override
  public CreateActiveMediaListStateDelegate get() {
    // Each provider is queried anew on every call. With the parameter order here, a change to the
    // delegate's constructor also needs a matching change in newInstance and in this line.
    return newInstance(defaultDispatcherProvider.get(), ioDispatcherProvider.get(), activeLiveStreamListRepoProvider.get(), aliveUserStoriesRepoProvider.get(), profileImageInfoMapperProvider.get(), keyValueRepoProvider.get());
  }

  public static CreateActiveMediaListStateDelegateFactory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ActiveLiveStreamListRepository> activeLiveStreamListRepoProvider,
      Provider<StoryActionRepository> aliveUserStoriesRepoProvider,
      Provider<ProfileImageInfoMapper> profileImageInfoMapperProvider,
      Provider<KeyValueRepository> keyValueRepoProvider) {
    return new CreateActiveMediaListStateDelegateFactory(defaultDispatcherProvider, ioDispatcherProvider, activeLiveStreamListRepoProvider, aliveUserStoriesRepoProvider, profileImageInfoMapperProvider, keyValueRepoProvider);
  }

  public static CreateActiveMediaListStateDelegate newInstance(
      CoroutineDispatcher defaultDispatcher, CoroutineDispatcher ioDispatcher,
      ActiveLiveStreamListRepository activeLiveStreamListRepo,
      StoryActionRepository aliveUserStoriesRepo, ProfileImageInfoMapper profileImageInfoMapper,
      KeyValueRepository keyValueRepo) {
    // Argument order follows the delegate's constructor. A mix-up between the two dispatchers
    // would still compile.
    return new CreateActiveMediaListStateDelegate(defaultDispatcher, ioDispatcher, activeLiveStreamListRepo, aliveUserStoriesRepo, profileImageInfoMapper, keyValueRepo);
  }
}
