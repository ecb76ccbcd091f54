/*
 * Notice dismiss handler that records the AI twin notice as seen, so it doesn't show again, then
 * calls the same chat room reset as sheet dismissal.
 */
package to.valreza.android.ui.chatroom

internal class NoticeDismissAction(private val fragment: DmChatRoomFragment) : () -> Unit {

  override fun invoke() {
    fragment.viewModel.disableMisaToNotice()
    DmChatRoomFragment.forwardResetChatRoom(fragment)
  }
}
