/*
 * Holds immutable display state for a group chat room list: two visibility flags and five
 * preformatted count strings, defaulting to hidden and empty.
 */
package to.valreza.android.ui.model.chatRoomList.group

data class GroupChatRoomListUiState(
    val isSubscriberWillBeExpiredGroupChatRoomVisible: Boolean = false,
    val isSubscriberWillBeExpiredGroupNewBadgeVisible: Boolean = false,
    val allFansCountText: String = "",
    val freeFansCountText: String = "",
    val vipCountText: String = "",
    val subsCountText: String = "",
    val subsExpireCountText: String = ""
)
