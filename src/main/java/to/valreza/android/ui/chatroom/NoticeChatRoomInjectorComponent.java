/*
 * Entry point through which ChatRoomActivityBase injects a ChatRoomActivity's members.
 */
package to.valreza.android.ui.chatroom;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ChatRoomActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface NoticeChatRoomInjectorComponent {
  void injectActivity(ChatRoomActivity activity);
}
