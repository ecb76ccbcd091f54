/*
 * Function object that shows a notice dialog with the given text.
 */
package to.valreza.android.ui.chatroom

class NoticeTextListener(
    private val fragment: DmChatRoomFragment,
) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.forwardShowNoticeDialog(text)
    }
}
