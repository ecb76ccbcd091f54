/*
 * Click handler for an ad row in the chat-room list that sends a ChatRoomListAdClicked event
 * carrying the ad item itself.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenEvent
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenState
import to.valreza.android.ui.model.chatRoomList.ChatRoomListUi

internal class ChatRoomListScreenOnChatRoomAdClicked(
    val chatRoomListScreenState: ChatRoomListScreenState,
    val item: ChatRoomListUi
) : (String) -> Unit {

    override fun invoke(it: String) {
        // item must be a ChatRoomListUi.ChatRoomAd; the cast throws for any other row type.
        chatRoomListScreenState.onEvent(ChatRoomListScreenEvent.ChatRoomListAdClicked(item as ChatRoomListUi.ChatRoomAd))
    }
}
