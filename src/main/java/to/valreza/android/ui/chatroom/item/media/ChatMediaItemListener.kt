/*
 * Callbacks from media grid cells: a long press on any remote cell, and a tap with the tapped
 * remote item.
 */
package to.valreza.android.ui.chatroom.item.media

import to.valreza.android.ui.model.chat.ChatMediaContentUi

interface ChatMediaItemListener {
    fun onItemLongClick()
    fun onItemClick(item: ChatMediaContentUi.Remote)
}
