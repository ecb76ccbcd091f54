/*
 * Entry point through which DmChatRoomAlbumActivityBase injects the members of a
 * DmChatRoomAlbumActivity.
 */
package to.valreza.android.ui.chatroom;

@eq.e_2(gq.a_2.class)
@sq.a_2(
    topLevelClass = DmChatRoomAlbumActivity.class
)
@uq.e_2
public interface DmChatRoomAlbumActivityComponent {
  void injectActivity(DmChatRoomAlbumActivity activity);
}
