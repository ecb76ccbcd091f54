/*
 * Adapts the screen state into a callback that takes a ChatRoomCategoryType. Each chosen category
 * is wrapped in a ChatRoomCategoryFilterSelected event and passed to the state's onEvent.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import to.valreza.android.ui.model.chatRoomList.ChatRoomCategoryType
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenEvent
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenState

internal class ChatRoomCategoryFilterHandler(
    private val chatRoomListScreenState: ChatRoomListScreenState
) : (ChatRoomCategoryType) -> Unit {
    override fun invoke(it: ChatRoomCategoryType) {
        chatRoomListScreenState.onEvent(
            ChatRoomListScreenEvent.ChatRoomCategoryFilterSelected(it)
        )
    }
}
