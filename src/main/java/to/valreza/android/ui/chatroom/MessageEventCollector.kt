/*
 * Routes chat room snack bar message events from the view model to the fragment. Default and
 * success messages pass their snack bar data, while errors pass only their message text.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomUiMessageEvent

class MessageEventCollector(
    private val fragment: DmChatRoomFragment,
) : FlowCollector<ChatRoomUiMessageEvent?> {
    override suspend fun emit(event: ChatRoomUiMessageEvent?) {
        // Null means no message is pending, so nothing is marked handled or shown.
        if (event == null) return
        // Mark the message event as consumed before showing it
        fragment.viewModel.setMessageEventHandled()
        when (event) {
            is ChatRoomUiMessageEvent.ShowDefaultMessage -> fragment.forwardShowDefaultMessage(event.snackBarData)
            is ChatRoomUiMessageEvent.ShowSuccessMessage -> fragment.forwardShowSuccessMessage(event.snackBarData)
            is ChatRoomUiMessageEvent.ShowErrorMessage -> fragment.forwardShowSimpleSnackBar(event.message)
        }
    }
}
