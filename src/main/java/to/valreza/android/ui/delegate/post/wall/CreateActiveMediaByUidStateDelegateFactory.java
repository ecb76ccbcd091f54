/*
 * Dagger factory for CreateActiveMediaByUidStateDelegate, which takes two coroutine dispatchers,
 * the active live stream list repository, the user story repository and a profile image mapper.
 * The five c_2 sources are fixed at create() time. Every get() reads each of them once, in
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

import ps.c_2;

import to.valreza.android.repo.live.ActiveLiveStreamListRepository;
import to.valreza.android.repo.story.UserStoryRepository;

@ScopeMetadata
@QualifierMetadata({
    "to.valreza.android.di.module.DefaultDispatcher",
    "to.valreza.android.di.module.IoDispatcher"
})
@DaggerGenerated
public final class CreateActiveMediaByUidStateDelegateFactory implements Factory<CreateActiveMediaByUidStateDelegate> {
  // Both dispatcher fields have the type c_2<CoroutineDispatcher>, so swapping them in the
  // constructor or in get() would still compile but would hand the delegate the wrong dispatcher.
  public final c_2<CoroutineDispatcher> defaultDispatcherProvider;

  public final c_2<CoroutineDispatcher> ioDispatcherProvider;

  public final c_2<ActiveLiveStreamListRepository> activeLiveStreamListRepoProvider;

  public final c_2<UserStoryRepository> userStoryRepoProvider;

  public final c_2<ProfileImageInfoMapper> profileImageInfoMapperProvider;

  public CreateActiveMediaByUidStateDelegateFactory(
      c_2<CoroutineDispatcher> defaultDispatcherProvider,
      c_2<CoroutineDispatcher> ioDispatcherProvider,
      c_2<ActiveLiveStreamListRepository> activeLiveStreamListRepoProvider,
      c_2<UserStoryRepository> userStoryRepoProvider,
      c_2<ProfileImageInfoMapper> profileImageInfoMapperProvider) {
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
      c_2<CoroutineDispatcher> defaultDispatcherProvider,
      c_2<CoroutineDispatcher> ioDispatcherProvider,
      c_2<ActiveLiveStreamListRepository> activeLiveStreamListRepoProvider,
      c_2<UserStoryRepository> userStoryRepoProvider,
      c_2<ProfileImageInfoMapper> profileImageInfoMapperProvider) {
    return new CreateActiveMediaByUidStateDelegateFactory(defaultDispatcherProvider, ioDispatcherProvider, activeLiveStreamListRepoProvider, userStoryRepoProvider, profileImageInfoMapperProvider);
  }

  // This static entry point skips the c_2 sources and serves callers that already hold all five
  // dependencies.
  public static CreateActiveMediaByUidStateDelegate newInstance(
      CoroutineDispatcher defaultDispatcher, CoroutineDispatcher ioDispatcher,
      ActiveLiveStreamListRepository activeLiveStreamListRepo, UserStoryRepository userStoryRepo,
      ProfileImageInfoMapper profileImageInfoMapper) {
    return new CreateActiveMediaByUidStateDelegate(defaultDispatcher, ioDispatcher, activeLiveStreamListRepo, userStoryRepo, profileImageInfoMapper);
  }
}
