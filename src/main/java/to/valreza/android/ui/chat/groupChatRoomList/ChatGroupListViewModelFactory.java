/*
 * Builds ChatGroupListViewModel objects from six providers. The constructor stores the providers,
 * and get resolves every one of them anew on each call before passing the values to newInstance.
 * create is the static way to wrap providers in a factory, and newInstance builds the view model
 * from objects that are already resolved. Only the IoDispatcher qualifier is listed, so the
 * dispatcher is the one dependency chosen by qualifier rather than by type alone.
 */
package to.valreza.android.ui.chat.groupChatRoomList;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import keyvalue.KeyValueRepository;

import to.valreza.android.repo.channel.NoticeChannelRepository;
import to.valreza.android.repo.user.AllowedFeaturesRepository;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class ChatGroupListViewModelFactory implements Factory<ChatGroupListViewModel> {
  public final Provider<Application> appProvider;

  /**
   * The SavedStateHandle is resolved on each get call, so each view model receives whatever handle
   * the provider returns at that moment.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<AllowedFeaturesRepository> allowedFeaturesRepoProvider;

  public final Provider<NoticeChannelRepository> noticeChannelRepoProvider;

  public final Provider<KeyValueRepository> keyValueRepoProvider;

  /**
   * Keeps the providers unresolved, so nothing is created until get runs. Null providers are not
   * checked here.
   */
  public ChatGroupListViewModelFactory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AllowedFeaturesRepository> allowedFeaturesRepoProvider,
      Provider<NoticeChannelRepository> noticeChannelRepoProvider,
      Provider<KeyValueRepository> keyValueRepoProvider) {
    this.appProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.allowedFeaturesRepoProvider = allowedFeaturesRepoProvider;
    this.noticeChannelRepoProvider = noticeChannelRepoProvider;
    this.keyValueRepoProvider = keyValueRepoProvider;
  }

  @Override
  public ChatGroupListViewModel get() {
    // Resolves the providers left to right in constructor order. If a provider throws, the view
    // model is not constructed and the exception reaches the caller.
    return newInstance(appProvider.get(), savedStateHandleProvider.get(), ioDispatcherProvider.get(), allowedFeaturesRepoProvider.get(), noticeChannelRepoProvider.get(), keyValueRepoProvider.get());
  }

  public static ChatGroupListViewModelFactory create(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AllowedFeaturesRepository> allowedFeaturesRepoProvider,
      Provider<NoticeChannelRepository> noticeChannelRepoProvider,
      Provider<KeyValueRepository> keyValueRepoProvider) {
    return new ChatGroupListViewModelFactory(appProvider, savedStateHandleProvider, ioDispatcherProvider, allowedFeaturesRepoProvider, noticeChannelRepoProvider, keyValueRepoProvider);
  }

  /**
   * The argument order must match the ChatGroupListViewModel constructor exactly, since get relies
   * on this method for the actual construction.
   */
  public static ChatGroupListViewModel newInstance(Application app,
      SavedStateHandle savedStateHandle, CoroutineDispatcher ioDispatcher,
      AllowedFeaturesRepository allowedFeaturesRepo, NoticeChannelRepository noticeChannelRepo,
      KeyValueRepository keyValueRepo) {
    return new ChatGroupListViewModel(app, savedStateHandle, ioDispatcher, allowedFeaturesRepo, noticeChannelRepo, keyValueRepo);
  }
}
