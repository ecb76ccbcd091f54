/*
 * Notice dismiss handler that calls the same chat room reset as sheet dismissal.
 */
package to.valreza.android.ui.chatroom

internal class NoticeDismissAction(private val fragment: DmChatRoomFragment) : () -> Unit {

  override fun invoke() {
    DmChatRoomFragment.forwardResetChatRoom(fragment)
  }
}
