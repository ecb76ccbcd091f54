/*
 * Which input panel under the chat-room text field is open, if any.
 */
package to.valreza.android.ui.chatroom.state

enum class ChatRoomInputOptionPanel {
    Closed, Main, Emoticon
}
