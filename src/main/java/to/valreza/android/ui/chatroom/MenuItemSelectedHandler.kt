/*
 * Routes a chosen chat message menu item to the fragment. Delete opens a confirm dialog, reply
 * sets up the reply state, and report starts reporting the user. Any other item kind is ignored.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.model.ChatMessageMenuItem

internal class MenuItemSelectedHandler(private val fragment: DmChatRoomFragment): Function1<ChatMessageMenuItem, Unit> {
    override fun invoke(menuItem: ChatMessageMenuItem) {
        when(menuItem) {
            is ChatMessageMenuItem.DeleteMessage -> {
                fragment.forwardShowChatItemDeleteConfirmDialog(menuItem)
            }
            is ChatMessageMenuItem.ReplyMessage -> {
                fragment.forwardInitReplyState(menuItem)
            }
            is ChatMessageMenuItem.ReportUser -> {
                fragment.forwardReportUser(menuItem)
            }
            else -> {
                // Do nothing
            }
        }
    }

}
