/*
 * Receives clicks on group chat rooms, each identified by a notice channel target.
 */
package to.valreza.android.ui.model.chatRoomList.group

import to.valreza.android.model.NoticeChannelTarget

interface GroupChatRoomListIntentListener {
    fun onGroupChatRoomClick(target: NoticeChannelTarget)
}
