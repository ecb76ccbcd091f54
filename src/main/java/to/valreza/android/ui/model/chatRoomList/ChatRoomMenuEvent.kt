/*
 * Click events from a chat room's menu, each carrying only the room's cid.
 */
package to.valreza.android.ui.model.chatRoomList

sealed class ChatRoomMenuEvent {
    data class PinToggleMenuClickedEvent(val cid: String) : ChatRoomMenuEvent()

    data class AlarmToggleMenuClickedEvent(val cid: String) : ChatRoomMenuEvent()

    data class VIPToggleMenuClickedEvent(val cid: String) : ChatRoomMenuEvent()
}
