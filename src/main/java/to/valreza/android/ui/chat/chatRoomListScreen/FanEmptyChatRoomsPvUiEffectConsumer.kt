/*
 * Accepts any ChatRoomListScreenUiEffect and does nothing with it, so every effect passed here is
 * dropped.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenUiEffect

internal object FanEmptyChatRoomsPvUiEffectConsumer : (ChatRoomListScreenUiEffect) -> Unit {
    override fun invoke(it: ChatRoomListScreenUiEffect) {}
}
