/*
 * A private function object that takes a chat room list screen effect and performs no action.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenUiEffect

private object CelebEmptyChatRoomsPvEffectHandler: (ChatRoomListScreenUiEffect) -> Unit {
    override fun invoke(it: ChatRoomListScreenUiEffect) {}
}
