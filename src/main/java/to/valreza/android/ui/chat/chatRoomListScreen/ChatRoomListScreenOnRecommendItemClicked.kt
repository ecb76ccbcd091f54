/*
 * Click handler for a recommended user that sends a RecommendItemClicked event carrying the
 * clicked uid unchanged to the screen state.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenEvent
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenState

internal class ChatRoomListScreenOnRecommendItemClicked(
    val chatRoomListScreenState: ChatRoomListScreenState
) : (String) -> Unit {

    override fun invoke(uid: String) {
        chatRoomListScreenState.onEvent(ChatRoomListScreenEvent.RecommendItemClicked(uid))
    }
}
