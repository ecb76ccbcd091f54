/*
 * Kinds of leading icon for the chat-room input section, including Empty.
 */
package to.valreza.android.ui.chatroom.state

enum class ChatRoomInputSectionLeadingIconType {
    Add, Gift, Empty
}
