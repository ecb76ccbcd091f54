/*
 * What a chat media purchase reports back to its screen: the media list it loaded, an item it
 * unlocked, an item to open full screen, and a purchase refused for want of hearts.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.db.model.ChatOnlineContent

interface ChatOnlineListener {
    fun onChatMediaListResponse(chatMediaList: List<ChatOnlineContent>?)
    fun onChatMediaUnlocked(chatMediaItem: ChatOnlineContent?)
    fun startChatMediaFullScreen(chatMediaItem: ChatOnlineContent?)
    fun onNotEnoughHearts(description: String?)
}
