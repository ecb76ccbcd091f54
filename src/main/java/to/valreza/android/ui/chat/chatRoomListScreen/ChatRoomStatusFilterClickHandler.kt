/*
 * Wraps the screen state in a no-argument callback that sends ChatRoomStatusFilterBtnClicked to
 * onEvent each time it is invoked, for use as a click handler.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenEvent
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenState

internal class ChatRoomStatusFilterClickHandler(
    private val chatRoomListScreenState: ChatRoomListScreenState
) : () -> Unit {
    override fun invoke() {
        chatRoomListScreenState.onEvent(
            ChatRoomListScreenEvent.ChatRoomStatusFilterBtnClicked
        )
    }
}
