/*
 * Wraps the screen state in a no-argument callback that sends MessageAlarmClicked to onEvent on
 * every call, so it can serve as a click lambda.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenEvent
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenState

internal class MessageAlarmClickHandler(
    private val chatRoomListScreenState: ChatRoomListScreenState
) : () -> Unit {
    override fun invoke() {
        chatRoomListScreenState.onEvent(ChatRoomListScreenEvent.MessageAlarmClicked)
    }
}
