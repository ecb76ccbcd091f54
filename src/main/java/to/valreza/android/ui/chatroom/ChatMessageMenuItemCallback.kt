/*
 * Handles a chosen message menu item by passing only DeleteMessage items on to the fragment. Every
 * other item type is dropped without any effect.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.model.ChatMessageMenuItem

internal class ChatMessageMenuItemCallback(private val fragment:NoticeChatRoomFragment):(ChatMessageMenuItem)->Unit{
    override fun invoke(item: ChatMessageMenuItem) {
        // Only deletion is handled; reply and report items do nothing here
        when (item) {
            is ChatMessageMenuItem.DeleteMessage -> fragment.onMenuItemSelected(item)
            else -> {}
        }
    }
}
