/*
 * Callback that asks the screen state to refresh the list's ad by sending the
 * ChatRoomListAdRefresh event, which carries no data.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenEvent
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenState

internal class ChatRoomListScreenAdRefresh(
    val chatRoomListScreenState: ChatRoomListScreenState
) : () -> Unit {

    override fun invoke() = chatRoomListScreenState.onEvent(ChatRoomListScreenEvent.ChatRoomListAdRefresh)
}
