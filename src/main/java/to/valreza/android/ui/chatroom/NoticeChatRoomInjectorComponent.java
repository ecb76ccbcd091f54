/*
 * Entry point through which ChatRoomActivityBase injects a ChatRoomActivity's members.
 */
package to.valreza.android.ui.chatroom;

@eq.e_2(gq.a_2.class)
@sq.a_2(
    topLevelClass = ChatRoomActivity.class
)
@uq.e_2
public interface NoticeChatRoomInjectorComponent {
  void injectActivity(ChatRoomActivity activity);
}
