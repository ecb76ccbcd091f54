/*
 * Holds the whole visible state of a direct-message chat room screen in one immutable value:
 * toolbar, notice banner, input-field topper, profile drawer, mute, block and analytics fields.
 * Every field is a val, so any change means building a new instance, for example with copy, which
 * also recomputes the derived banner flag.
 */
package to.valreza.android.ui.model.chat.chatRoom.dm

import analytics.click.EnterDmMessageRoomAnalyticData
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import to.valreza.android.R

/**
 * Defaults describe an empty, mostly hidden screen; isChatBot starts as null, which is kept apart
 * from false.
 */
data class DmChatRoomUiState(
    val chatRoomTitle: String = "",
    @ColorRes val chatRoomTitleColorResId: Int = R.color.black,
    val otherProfileUrl: String? = null,

    val isToolbarAiBadgeVisible: Boolean = false,

    val isToolbarSubscriptionLayoutVisible: Boolean = false,
    val toolbarSubscribedFromInDaysText: String = "",

    val isNoticeBannerVisible: Boolean = false,
    val noticeBannerText: String = "",

    val hasPendingPurchaseConfirm: Boolean = false,

    val isNoticeBannerExpandButtonVisible: Boolean = false,
    @DrawableRes val noticeBannerExpandButtonIcon: Int = R.drawable.ic_dm_chat_banner_more,
    val isNoticeBannerExpanded: Boolean = false,

    val isFollowingButtonVisible: Boolean = false,
    val isChatBot: Boolean? = null,

    val isWaitingForAiChatBotResponse: Boolean = false,

    val isInputFieldTopperLayoutVisible: Boolean = false,
    @ColorRes val inputFieldTopperLayoutBackgroundColor: Int = R.color.gray20,
    val inputFieldTopperHeaderText: String = "",
    val isInputFieldTopperHeaderVisible: Boolean = false,
    val inputFieldTopperBodyText: String = "",
    val inputFieldTopperCloseButtonVisible: Boolean = false,

    val isDrawerOpen: Boolean = false,
    val drawerProfileNameText: String = "",
    val drawerProfileUsernameText: String = "",
    val isDrawerCreatorBadgeVisible: Boolean = false,
    val isDrawerAiChatBotBadgeVisible: Boolean = false,
    val isDrawerMembershipBadgeVisible: Boolean = false,
    @DrawableRes val bookmarkDrawable: Int? = null,
    val isBookmarkButtonVisible: Boolean = false,
    val fanMemoText: String = "",
    @ColorRes val fanMemoTextColor: Int = R.color.gray70,
    val isFanMemoLayoutVisible: Boolean = false,

    val isMuteSwitchChecked: Boolean = false,

    val blockButtonTitle: String = "",

    val isBirthdayWallStickerVisible: Boolean = false,
    val enterDmMessageRoomAnalyticData: EnterDmMessageRoomAnalyticData? = null,
) {
    // Computed once in the class body, so it is left out of equals, hashCode and copy parameters.
    // Whitespace-only text does not count, but a pending purchase confirm shows the banner even
    // with blank text.
    val isBannerVisible: Boolean = noticeBannerText.isNotBlank() || hasPendingPurchaseConfirm
}
