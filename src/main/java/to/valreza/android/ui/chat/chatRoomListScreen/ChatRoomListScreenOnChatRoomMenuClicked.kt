/*
 * Turns a choice in a chat room's item menu into a ChatRoomItemMenuClicked event that carries the
 * matching toggle event for that room.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenEvent
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenState
import to.valreza.android.ui.model.chatRoomList.ChatRoomListUi
import to.valreza.android.ui.model.chatRoomList.ChatRoomMenu
import to.valreza.android.ui.model.chatRoomList.ChatRoomMenuEvent

internal class ChatRoomListScreenOnChatRoomMenuClicked(
    val item: ChatRoomListUi,
    val chatRoomListScreenState: ChatRoomListScreenState
) : (ChatRoomMenu) -> Unit {

    override fun invoke(it: ChatRoomMenu) {
        // The when has no else branch, so it must cover every ChatRoomMenu value; a new menu entry
        // won't compile until a branch is added here.
        chatRoomListScreenState.onEvent(
            ChatRoomListScreenEvent.ChatRoomItemMenuClicked(
                when (it) {
                    // Both entries of each ON/OFF pair map to the same toggle event, so the event
                    // names only the setting to flip, not its new value: PIN_ON and PIN_OFF both
                    // yield PinToggleMenuClickedEvent for the item's cid.
                    ChatRoomMenu.PIN_ON, ChatRoomMenu.PIN_OFF -> {
                        ChatRoomMenuEvent.PinToggleMenuClickedEvent((item as ChatRoomListUi.ChatRoom).cid)
                    }
                    ChatRoomMenu.ALARM_ON, ChatRoomMenu.ALARM_OFF -> {
                        ChatRoomMenuEvent.AlarmToggleMenuClickedEvent((item as ChatRoomListUi.ChatRoom).cid)
                    }
                    ChatRoomMenu.VIP_ON, ChatRoomMenu.VIP_OFF -> {
                        ChatRoomMenuEvent.VIPToggleMenuClickedEvent((item as ChatRoomListUi.ChatRoom).cid)
                    }
                }
            )
        )
    }
}
