/*
 * Function object that tells the view model the notice was closed.
 */
package to.valreza.android.ui.chatroom

class NoticeClosedAction(
    private val fragment: DmChatRoomFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onNoticeClosed()
    }
}
