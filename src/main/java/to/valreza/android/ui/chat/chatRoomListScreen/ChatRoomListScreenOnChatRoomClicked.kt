/*
 * Click handler for a chat-room row that turns a click into a ChatRoomClicked event on the screen
 * state.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import to.valreza.android.ui.model.chatRoomList.ChatRoom
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenState
import to.valreza.android.ui.model.chatRoomList.ChatRoomListUi

internal class ChatRoomListScreenOnChatRoomClicked(
    val item: ChatRoomListUi,
    val chatRoomListScreenState: ChatRoomListScreenState
) : (String) -> Unit {

    override fun invoke(it: String) {
        // The id sent is the cid of the row's own item, so item must be a ChatRoomListUi.ChatRoom
        // or the cast throws.
        chatRoomListScreenState.onEvent(
            ChatRoom.ChatRoomClicked((item as ChatRoomListUi.ChatRoom).cid)
        )
    }
}
