/*
 * Fills the two injected fields of a DmChatRoomAlbumActivity. injectMembers calls get() on each
 * stored Provider and hands the results to the static setters, which assign chatRoomDataRepository and
 * fetchUpdatedMessagesDelegate directly. The static setters can also be used on their own with
 * values already at hand. create and the constructor take the same two handles in the same order,
 * and nothing else is kept between calls.
 */
package to.valreza.android.ui.chatroom;

import dagger.MembersInjector;

import javax.inject.Provider;

import to.valreza.android.repo.chat.DmChatRoomRepository;
import to.valreza.android.repo.chat.FetchUpdatedMessagesDelegate;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class DmChatRoomAlbumActivityMembersInjector implements MembersInjector<DmChatRoomAlbumActivity> {
  public final Provider<DmChatRoomRepository> chatRoomDataRepositoryProvider;

  public final Provider<FetchUpdatedMessagesDelegate> fetchUpdatedMessagesDelegateProvider;

  public DmChatRoomAlbumActivityMembersInjector(
      Provider<DmChatRoomRepository> chatRoomDataRepositoryProvider,
      Provider<FetchUpdatedMessagesDelegate> fetchUpdatedMessagesDelegateProvider) {
    this.chatRoomDataRepositoryProvider = chatRoomDataRepositoryProvider;
    this.fetchUpdatedMessagesDelegateProvider = fetchUpdatedMessagesDelegateProvider;
  }

  public static MembersInjector<DmChatRoomAlbumActivity> create(
      Provider<DmChatRoomRepository> chatRoomDataRepositoryProvider,
      Provider<FetchUpdatedMessagesDelegate> fetchUpdatedMessagesDelegateProvider) {
    return new DmChatRoomAlbumActivityMembersInjector(chatRoomDataRepositoryProvider, fetchUpdatedMessagesDelegateProvider);
  }

  @Override
  public void injectMembers(DmChatRoomAlbumActivity instance) {
    // The repository is injected first, then the delegate. Every call to injectMembers resolves
    // both again, so a second call overwrites the fields with whatever the handles return at that
    // moment.
    injectChatRoomDataRepository(instance, chatRoomDataRepositoryProvider.get());
    injectFetchUpdatedMessagesDelegate(instance, fetchUpdatedMessagesDelegateProvider.get());
  }

  /**
   * Assigns the field directly from another class, so chatRoomDataRepository must not be private
   * in DmChatRoomAlbumActivity. The annotation string records that field's full name.
   */
  @InjectedFieldSignature("to.valreza.android.ui.chatroom.DmChatRoomAlbumActivity.chatRoomDataRepository")
  public static void injectChatRoomDataRepository(DmChatRoomAlbumActivity instance,
      DmChatRoomRepository chatRoomDataRepository) {
    instance.chatRoomDataRepository = chatRoomDataRepository;
  }

  /**
   * Like the setter above, this assigns the field directly and needs fetchUpdatedMessagesDelegate
   * to be reachable from this package.
   */
  @InjectedFieldSignature("to.valreza.android.ui.chatroom.DmChatRoomAlbumActivity.fetchUpdatedMessagesDelegate")
  public static void injectFetchUpdatedMessagesDelegate(DmChatRoomAlbumActivity instance,
      FetchUpdatedMessagesDelegate fetchUpdatedMessagesDelegate) {
    instance.fetchUpdatedMessagesDelegate = fetchUpdatedMessagesDelegate;
  }
}
