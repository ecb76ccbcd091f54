/*
 * Entry point DmChatRoomFragmentBase uses to inject a DmChatRoomFragment's members.
 */
package to.valreza.android.ui.chatroom;

@eq.e_2(gq.c_2.class)
@sq.a_2(
    topLevelClass = DmChatRoomFragment.class
)
@uq.e_2
public interface DmChatRoomFragmentComponent {
  void injectFragment(DmChatRoomFragment fragment);
}
