/*
 * Models the rows of a chat room list as a closed set of two kinds, so a `when` over
 * ChatRoomListUi needs no else branch.
 */
package to.valreza.android.ui.model.chatRoomList

import kotlinx.coroutines.flow.Flow
import to.valreza.android.data.model.action.EventAction
import to.valreza.android.model.Profile

sealed class ChatRoomListUi {
    /**
     * A regular room row; chatRoomMenus lists which ChatRoomMenu entries to offer for this room.
     */
    data class ChatRoom(
        val cid: String,
        val profile: Flow<Profile?>,
        val chatRoomBadgeList: List<Flow<ChatRoomBadge?>>,
        val isTurnToReply: Boolean,
        val hasNotificationDot: Boolean,
        val hasPendingPurchaseConfirm: Boolean,
        val message: Flow<String>,
        val time: String?,
        val chatRoomMenus: List<ChatRoomMenu>,
        val isMisaTo: Boolean,
    ) : ChatRoomListUi()

    /**
     * An ad row; isMisaTo defaults to false, so callers building ads may omit it.
     */
    data class ChatRoomAd(
        val id: String,
        val cid: String,
        val userUid: String,
        val action: EventAction,
        val positionIndex: Int,
        val profileUrl: String,
        val name: String,
        val isMisaTo: Boolean = false,
    ) : ChatRoomListUi()
}
