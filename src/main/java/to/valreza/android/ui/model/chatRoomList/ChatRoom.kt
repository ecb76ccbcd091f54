/*
 * Room-level events nest under ChatRoomListScreenEvent, so onEvent receives room clicks too.
 */
package to.valreza.android.ui.model.chatRoomList

sealed class ChatRoom : ChatRoomListScreenEvent() {
    data class ChatRoomClicked(val cid: String) : ChatRoom()
}
