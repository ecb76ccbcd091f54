/*
 * Sealed set of side effects whose only case opens the chat room for a notice cid.
 */
package to.valreza.android.ui.model.chatRoomList.group

import to.valreza.android.model.Cid

sealed class GroupChatRoomListSideEffect {
    data class GoToChatRoom(val cid: Cid.NoticeCid) : GroupChatRoomListSideEffect()
}
