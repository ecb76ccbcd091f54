/*
 * Collects nullable inputs for the group chat room list, then converts them into a non-null
 * GroupChatRoomListUiState in one pass. Every field defaults to null, so an instance can be built
 * before any data is known.
 */
package to.valreza.android.ui.model.chatRoomList.group

import to.valreza.android.model.AuthUser
import to.valreza.android.model.ChatGroupSelectionInfo
import to.valreza.android.utils.NumberFormatUtils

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
            allFansCountText = this.info?.let { NumberFormatUtils.formatInt(it.allFansCount) }.orEmpty(),
            freeFansCountText = this.info?.let { NumberFormatUtils.formatInt(it.freeFansCount) }.orEmpty(),
            vipCountText = this.info?.let { NumberFormatUtils.formatInt(it.vipCount) }.orEmpty(),
            subsCountText = this.info?.let { NumberFormatUtils.formatInt(it.subsCount) }.orEmpty(),
            subsExpireCountText = this.info?.let { NumberFormatUtils.formatInt(it.subsWillBeExpiredCount) }.orEmpty(),
        )
    }
}
