/*
 * Collects nullable inputs for the group chat room list, then converts them into a non-null
 * GroupChatRoomListUiState in one pass. Every field defaults to null, so an instance can be built
 * before any data is known.
 */
package to.valreza.android.ui.model.chatRoomList.group

import to.valreza.android.model.AuthUser
import to.valreza.android.model.ChatGroupSelectionInfo
import to.valreza.android.utils.formatInt

data class GroupChatRoomListUiData(
    val me: AuthUser? = null,
    val info: ChatGroupSelectionInfo? = null,
    val isSubscriberWillBeExpiredGroupChatRoomVisible: Boolean? = null,
    val isSubscriberWillBeExpiredGroupNewBadgeVisible: Boolean? = null,
) {
    /**
     * Null flags become false, and each count is formatted by NumberFormatUtils.formatInt; with
     * info null, all five counts become empty strings instead of a formatted zero.
     */
    fun toUiState(): GroupChatRoomListUiState {
        return GroupChatRoomListUiState(
            isSubscriberWillBeExpiredGroupChatRoomVisible = this.isSubscriberWillBeExpiredGroupChatRoomVisible ?: false,
            isSubscriberWillBeExpiredGroupNewBadgeVisible = this.isSubscriberWillBeExpiredGroupNewBadgeVisible ?: false,
            allFansCountText = this.info?.let { it.allFansCount.formatInt() }.orEmpty(),
            freeFansCountText = this.info?.let { it.freeFansCount.formatInt() }.orEmpty(),
            vipCountText = this.info?.let { it.vipCount.formatInt() }.orEmpty(),
            subsCountText = this.info?.let { it.subsCount.formatInt() }.orEmpty(),
            subsExpireCountText = this.info?.let { it.subsWillBeExpiredCount.formatInt() }.orEmpty(),
        )
    }
}
