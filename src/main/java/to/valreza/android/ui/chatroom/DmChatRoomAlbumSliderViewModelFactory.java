/*
 * Builds DmChatRoomAlbumSliderViewModel instances from four providers. The constructor and create
 * only store them. get() resolves each provider once and passes the values to newInstance, which
 * calls the view model constructor in the same order. Empty qualifier metadata means none of the
 * four dependencies is picked out by a qualifier.
 */
package to.valreza.android.ui.chatroom;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import to.valreza.android.repo.chat.FetchUpdatedMessagesDelegate;
import to.valreza.android.repo.chat.album.AlbumAttachmentRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DmChatRoomAlbumSliderViewModelFactory implements Factory<DmChatRoomAlbumSliderViewModel> {
  public final Provider<Application> appProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<AlbumAttachmentRepository> albumRepoProvider;

  public final Provider<FetchUpdatedMessagesDelegate> fetchUpdatedMessagesDelegateProvider;

  public DmChatRoomAlbumSliderViewModelFactory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AlbumAttachmentRepository> albumRepoProvider,
      Provider<FetchUpdatedMessagesDelegate> fetchUpdatedMessagesDelegateProvider) {
    this.appProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.albumRepoProvider = albumRepoProvider;
    this.fetchUpdatedMessagesDelegateProvider = fetchUpdatedMessagesDelegateProvider;
  }

  /**
   * Each call resolves the Application, SavedStateHandle, AlbumAttachmentRepository and
   * FetchUpdatedMessagesDelegate providers left to right and returns a new view model, so no view
   * model is shared between calls. A provider that throws stops the call before the view model is
   * built.
   */
  @Override
  public DmChatRoomAlbumSliderViewModel get() {
    return newInstance(appProvider.get(), savedStateHandleProvider.get(), albumRepoProvider.get(), fetchUpdatedMessagesDelegateProvider.get());
  }

  public static DmChatRoomAlbumSliderViewModelFactory create(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AlbumAttachmentRepository> albumRepoProvider,
      Provider<FetchUpdatedMessagesDelegate> fetchUpdatedMessagesDelegateProvider) {
    return new DmChatRoomAlbumSliderViewModelFactory(appProvider, savedStateHandleProvider, albumRepoProvider, fetchUpdatedMessagesDelegateProvider);
  }

  /**
   * Takes resolved values instead of providers; the argument order must match the view model
   * constructor.
   */
  public static DmChatRoomAlbumSliderViewModel newInstance(Application app,
      SavedStateHandle savedStateHandle, AlbumAttachmentRepository albumRepo,
      FetchUpdatedMessagesDelegate fetchUpdatedMessagesDelegate) {
    return new DmChatRoomAlbumSliderViewModel(app, savedStateHandle, albumRepo, fetchUpdatedMessagesDelegate);
  }
}
