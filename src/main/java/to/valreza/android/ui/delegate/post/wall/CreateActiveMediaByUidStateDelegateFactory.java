/*
 * Dagger factory for CreateActiveMediaByUidStateDelegate, which takes two coroutine dispatchers,
 * the active live stream list repository, the user story repository and a profile image mapper.
 * The five Provider sources are fixed at create() time. Every get() reads each of them once, in
 * constructor order, and passes the results to newInstance(). The qualifier metadata records that
 * the two CoroutineDispatcher inputs are told apart only by the DefaultDispatcher and IoDispatcher
 * qualifiers.
 */
package to.valreza.android.ui.delegate.post.wall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import mapper.ProfileImageInfoMapper;

import javax.inject.Provider;

import to.valreza.android.repo.live.ActiveLiveStreamListRepository;
import to.valreza.android.repo.story.UserStoryRepository;

@ScopeMetadata
@QualifierMetadata({
    "to.valreza.android.di.module.DefaultDispatcher",
    "to.valreza.android.di.module.IoDispatcher"
})
@DaggerGenerated
public final class CreateActiveMediaByUidStateDelegateFactory implements Factory<CreateActiveMediaByUidStateDelegate> {
  // Both dispatcher fields have the type Provider<CoroutineDispatcher>, so swapping them in the
  // constructor or in get() would still compile but would hand the delegate the wrong dispatcher.
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<ActiveLiveStreamListRepository> activeLiveStreamListRepoProvider;

  public final Provider<UserStoryRepository> userStoryRepoProvider;

  public final Provider<ProfileImageInfoMapper> profileImageInfoMapperProvider;

  public CreateActiveMediaByUidStateDelegateFactory(
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ActiveLiveStreamListRepository> activeLiveStreamListRepoProvider,
      Provider<UserStoryRepository> userStoryRepoProvider,
      Provider<ProfileImageInfoMapper> profileImageInfoMapperProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.activeLiveStreamListRepoProvider = activeLiveStreamListRepoProvider;
    this.userStoryRepoProvider = userStoryRepoProvider;
    this.profileImageInfoMapperProvider = profileImageInfoMapperProvider;
  }

  @Override
  public CreateActiveMediaByUidStateDelegate get() {
    // The argument order here must mirror newInstance(). Values are fetched on every call and
    // nothing is stored between calls.
    return newInstance(defaultDispatcherProvider.get(), ioDispatcherProvider.get(), activeLiveStreamListRepoProvider.get(), userStoryRepoProvider.get(), profileImageInfoMapperProvider.get());
  }

  public static CreateActiveMediaByUidStateDelegateFactory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ActiveLiveStreamListRepository> activeLiveStreamListRepoProvider,
      Provider<UserStoryRepository> userStoryRepoProvider,
      Provider<ProfileImageInfoMapper> profileImageInfoMapperProvider) {
    return new CreateActiveMediaByUidStateDelegateFactory(defaultDispatcherProvider, ioDispatcherProvider, activeLiveStreamListRepoProvider, userStoryRepoProvider, profileImageInfoMapperProvider);
  }

  // This static entry point skips the Provider sources and serves callers that already hold all five
  // dependencies.
  public static CreateActiveMediaByUidStateDelegate newInstance(
      CoroutineDispatcher defaultDispatcher, CoroutineDispatcher ioDispatcher,
      ActiveLiveStreamListRepository activeLiveStreamListRepo, UserStoryRepository userStoryRepo,
      ProfileImageInfoMapper profileImageInfoMapper) {
    return new CreateActiveMediaByUidStateDelegate(defaultDispatcher, ioDispatcher, activeLiveStreamListRepo, userStoryRepo, profileImageInfoMapper);
  }
}
