/*
 * Fills the two injected fields of a DmChatRoomAlbumItemFragment. injectMembers asks each stored
 * provider for a value and hands it to a static setter that writes the fragment field directly.
 * Either static setter can also be called alone to set just its one field.
 */
package to.valreza.android.ui.chatroom;

import misato.MisaToApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import to.valreza.android.ui.delegate.ui.SendCustomToastDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DmChatRoomAlbumItemFragmentMembersInjector implements MembersInjector<DmChatRoomAlbumItemFragment> {
  public final Provider<MisaToApi> misaToEnabledRepoProvider;

  public final Provider<SendCustomToastDelegate> sendCustomToastDelegateProvider;

  public DmChatRoomAlbumItemFragmentMembersInjector(
      Provider<MisaToApi> misaToEnabledRepoProvider,
      Provider<SendCustomToastDelegate> sendCustomToastDelegateProvider) {
    this.misaToEnabledRepoProvider = misaToEnabledRepoProvider;
    this.sendCustomToastDelegateProvider = sendCustomToastDelegateProvider;
  }

  /**
   * Returns a new injector on each call; the providers are stored, not called, until injectMembers
   * runs.
   */
  public static MembersInjector<DmChatRoomAlbumItemFragment> create(
      Provider<MisaToApi> misaToEnabledRepoProvider,
      Provider<SendCustomToastDelegate> sendCustomToastDelegateProvider) {
    return new DmChatRoomAlbumItemFragmentMembersInjector(misaToEnabledRepoProvider, sendCustomToastDelegateProvider);
  }

  @Override
  public void injectMembers(DmChatRoomAlbumItemFragment instance) {
    // Fields are set in a fixed order with MisaToApi first; if that provider throws,
    // sendCustomToastDelegate is left unset.
    injectMisaToEnabledRepo(instance, misaToEnabledRepoProvider.get());
    injectSendCustomToastDelegate(instance, sendCustomToastDelegateProvider.get());
  }

  @InjectedFieldSignature("to.valreza.android.ui.chatroom.DmChatRoomAlbumItemFragment.misaToEnabledRepo")
  public static void injectMisaToEnabledRepo(DmChatRoomAlbumItemFragment instance,
      MisaToApi misaToEnabledRepo) {
    // The field is assigned directly, so it cannot be private; the annotation above records which
    // fragment field this writes.
    instance.misaToEnabledRepo = misaToEnabledRepo;
  }

  @InjectedFieldSignature("to.valreza.android.ui.chatroom.DmChatRoomAlbumItemFragment.sendCustomToastDelegate")
  public static void injectSendCustomToastDelegate(DmChatRoomAlbumItemFragment instance,
      SendCustomToastDelegate sendCustomToastDelegate) {
    instance.sendCustomToastDelegate = sendCustomToastDelegate;
  }
}
