/*
 * Builds a PostListViewModel from thirteen dependencies, each kept in a Provider and read with get()
 * only when a view model is requested. The constructor and create only store the holders. get()
 * reads all thirteen and passes them to newInstance, which calls the PostListViewModel constructor
 * with them in the same order. The qualifier annotation lists two names, one for each of the two
 * CoroutineDispatcher holders. newInstance can also be used directly with values already in hand.
 */
package to.valreza.android.ui.feed;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import postaction.PostActionOptionsDelegate;

import javax.inject.Provider;

import to.valreza.android.repo.ReportViolationRepository;
import to.valreza.android.repo.chat.DmChatRoomRepository;
import to.valreza.android.repo.gift.BirthdayGiftRepository;
import to.valreza.android.repo.post.PostLikeRepository;
import to.valreza.android.repo.story.StoryActionRepository;
import to.valreza.android.repo.story.StoryHideRepository;
import to.valreza.android.ui.delegate.post.wall.CreateActiveMediaByUidStateDelegate;
import to.valreza.android.ui.delegate.user.LocalUserDelegate;

@DaggerGenerated
@QualifierMetadata(
    value = {
        "to.valreza.android.di.module.DefaultDispatcher",
        "to.valreza.android.di.module.IoDispatcher"
    }
)
@ScopeMetadata
public final class PostListViewModelFactory implements Factory<PostListViewModel> {
  public final Provider<Application> appProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  // This field and the next share the type CoroutineDispatcher, so only position keeps the default
  // dispatcher apart from the io one. Swapping them in a call compiles without complaint.
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<BirthdayGiftRepository> birthdayRepoProvider;

  public final Provider<ReportViolationRepository> reportRepoProvider;

  // Several field names here do not follow their types. postPinRepoProvider holds a
  // PostLikeRepository, aliveUserStoriesRepoProvider holds a StoryActionRepository, and
  // storyConfigRepoProvider holds a StoryHideRepository. When editing, go by the type.
  public final Provider<PostLikeRepository> postPinRepoProvider;

  public final Provider<PostActionOptionsDelegate> getPostActionOptionsDelegateProvider;

  public final Provider<DmChatRoomRepository> chatRoomDataRepositoryProvider;

  public final Provider<StoryActionRepository> aliveUserStoriesRepoProvider;

  public final Provider<StoryHideRepository> storyConfigRepoProvider;

  // This is the same LocalUserDelegate type that FanRankMembersInjector reads. Here it becomes
  // the twelfth constructor argument.
  public final Provider<LocalUserDelegate> localUserDelegateProvider;

  public final Provider<CreateActiveMediaByUidStateDelegate> createActiveMediaByUidStateDelegateProvider;

  // Keeps the holders as given without calling them. The thirteen parameters must stay in the
  // order that get() reads them and newInstance receives them.
  public PostListViewModelFactory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<BirthdayGiftRepository> birthdayRepoProvider,
      Provider<ReportViolationRepository> reportRepoProvider,
      Provider<PostLikeRepository> postPinRepoProvider,
      Provider<PostActionOptionsDelegate> getPostActionOptionsDelegateProvider,
      Provider<DmChatRoomRepository> chatRoomDataRepositoryProvider,
      Provider<StoryActionRepository> aliveUserStoriesRepoProvider,
      Provider<StoryHideRepository> storyConfigRepoProvider,
      Provider<LocalUserDelegate> localUserDelegateProvider,
      Provider<CreateActiveMediaByUidStateDelegate> createActiveMediaByUidStateDelegateProvider) {
    this.appProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.birthdayRepoProvider = birthdayRepoProvider;
    this.reportRepoProvider = reportRepoProvider;
    this.postPinRepoProvider = postPinRepoProvider;
    this.getPostActionOptionsDelegateProvider = getPostActionOptionsDelegateProvider;
    this.chatRoomDataRepositoryProvider = chatRoomDataRepositoryProvider;
    this.aliveUserStoriesRepoProvider = aliveUserStoriesRepoProvider;
    this.storyConfigRepoProvider = storyConfigRepoProvider;
    this.localUserDelegateProvider = localUserDelegateProvider;
    this.createActiveMediaByUidStateDelegateProvider = createActiveMediaByUidStateDelegateProvider;
  }

  // Reads every holder afresh on each call, left to right from appProvider to
  // createActiveMediaByUidStateDelegateProvider. If one get() throws, the later holders are not
  // read and no view model is built.
  @Override
  public PostListViewModel get() {
    return newInstance(appProvider.get(), savedStateHandleProvider.get(), defaultDispatcherProvider.get(), ioDispatcherProvider.get(), birthdayRepoProvider.get(), reportRepoProvider.get(), postPinRepoProvider.get(), getPostActionOptionsDelegateProvider.get(), chatRoomDataRepositoryProvider.get(), aliveUserStoriesRepoProvider.get(), storyConfigRepoProvider.get(), localUserDelegateProvider.get(), createActiveMediaByUidStateDelegateProvider.get());
  }

  // Only forwards the same thirteen arguments, in the same order, to the constructor.
  public static PostListViewModelFactory create(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<BirthdayGiftRepository> birthdayRepoProvider,
      Provider<ReportViolationRepository> reportRepoProvider,
      Provider<PostLikeRepository> postPinRepoProvider,
      Provider<PostActionOptionsDelegate> getPostActionOptionsDelegateProvider,
      Provider<DmChatRoomRepository> chatRoomDataRepositoryProvider,
      Provider<StoryActionRepository> aliveUserStoriesRepoProvider,
      Provider<StoryHideRepository> storyConfigRepoProvider,
      Provider<LocalUserDelegate> localUserDelegateProvider,
      Provider<CreateActiveMediaByUidStateDelegate> createActiveMediaByUidStateDelegateProvider) {
    return new PostListViewModelFactory(appProvider, savedStateHandleProvider, defaultDispatcherProvider, ioDispatcherProvider, birthdayRepoProvider, reportRepoProvider, postPinRepoProvider, getPostActionOptionsDelegateProvider, chatRoomDataRepositoryProvider, aliveUserStoriesRepoProvider, storyConfigRepoProvider, localUserDelegateProvider, createActiveMediaByUidStateDelegateProvider);
  }

  // Does no checking of its own and passes each value straight through. Its order mirrors the
  // PostListViewModel constructor: birthdayRepo fifth, chatRoomDataRepository ninth and
  // localUserDelegate twelfth.
  public static PostListViewModel newInstance(Application app, SavedStateHandle savedStateHandle,
      CoroutineDispatcher defaultDispatcher, CoroutineDispatcher ioDispatcher,
      BirthdayGiftRepository birthdayRepo, ReportViolationRepository reportRepo,
      PostLikeRepository postPinRepo, PostActionOptionsDelegate getPostActionOptionsDelegate,
      DmChatRoomRepository chatRoomDataRepository, StoryActionRepository aliveUserStoriesRepo,
      StoryHideRepository storyConfigRepo, LocalUserDelegate localUserDelegate,
      CreateActiveMediaByUidStateDelegate createActiveMediaByUidStateDelegate) {
    return new PostListViewModel(app, savedStateHandle, defaultDispatcher, ioDispatcher, birthdayRepo, reportRepo, postPinRepo, getPostActionOptionsDelegate, chatRoomDataRepository, aliveUserStoriesRepo, storyConfigRepo, localUserDelegate, createActiveMediaByUidStateDelegate);
  }
}
