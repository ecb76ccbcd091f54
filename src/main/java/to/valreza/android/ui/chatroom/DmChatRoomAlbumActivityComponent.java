/*
 * Entry point through which DmChatRoomAlbumActivityBase injects the members of a
 * DmChatRoomAlbumActivity.
 */
package to.valreza.android.ui.chatroom;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = DmChatRoomAlbumActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface DmChatRoomAlbumActivityComponent {
  void injectActivity(DmChatRoomAlbumActivity activity);
}
