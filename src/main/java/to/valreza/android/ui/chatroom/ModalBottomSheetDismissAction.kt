/*
 * Bottom sheet dismiss handler that resets the chat room through the fragment.
 */
package to.valreza.android.ui.chatroom

internal class ModalBottomSheetDismissAction(private val fragment: DmChatRoomFragment) : () -> Unit {

  override fun invoke() {
    DmChatRoomFragment.forwardResetChatRoom(fragment)
  }
}
