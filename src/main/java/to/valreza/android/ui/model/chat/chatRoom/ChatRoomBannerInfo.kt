/*
 * Banner state for a chat room; defaults mean no notice text and no reward confirmation pending.
 */
package to.valreza.android.ui.model.chat.chatRoom

data class ChatRoomBannerInfo(
    val chatRoomNoticeText: String? = null,
    val needConfirmRewardReceived: Boolean = false,
)
