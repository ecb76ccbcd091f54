/*
 * Declares an empty class with no members or behaviour.
 */
package to.valreza.android.ui.chatroom

class ChatRoomPlaceholder
