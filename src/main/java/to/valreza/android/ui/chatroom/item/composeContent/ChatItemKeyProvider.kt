/*
 * Keys come from the item alone through getChatItemKey, never the index, so they follow items when
 * the list shifts.
 */
package to.valreza.android.ui.chatroom.item.composeContent

import to.valreza.android.ui.model.chat.ChatUi

// Supplies the lazy list key for each chat item.
object ChatItemKeyProvider : (Int, ChatUi) -> Any {
    override fun invoke(index: Int, item: ChatUi): Any = getChatItemKey(item)
}
