/*
 * Holds everything the direct message chat room screen needs and turns it into a flat view state.
 * Most inputs are nullable and stay null until their data arrives, so each derived value has to
 * handle missing data. The properties in the class body are computed once, when an instance is
 * built, from the constructor values. Analytics payloads are created only when the current user,
 * the channel and the other profile are all present. toUiState then resolves strings and resources
 * through a Context and builds a DmChatRoomUiState.
 */
package to.valreza.android.ui.model.chat.chatRoom.dm

import android.content.Context
import analytics.click.ClickDmMessageDrawerAnalyticsData
import analytics.click.ClickDmMessageDrawerProfileAnalyticsData
import analytics.click.ClickDmMessageTextSendAnalyticsData
import analytics.click.EnterDmMessageRoomAnalyticData
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import to.valreza.android.R
import to.valreza.android.api.model.Block
import to.valreza.android.api.model.ChatBotSettingResponse
import to.valreza.android.data.model.chat.DmSendingPolicy
import to.valreza.android.model.AuthUser
import to.valreza.android.model.ChannelExtraInfo
import to.valreza.android.model.ChatRoomData
import to.valreza.android.model.ChatRoomInputFieldTopperState
import to.valreza.android.model.Profile
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.model.User
import to.valreza.android.model.Wallet
import to.valreza.android.ui.model.channel.Channel
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget

/**
 * Because this is a data class, copy() builds a new instance, and that runs the body initializers
 * again, so derived values follow the changed fields. equals and hashCode compare only the
 * constructor parameters.
 */
data class DmChatRoomUiData(
    val target: ChatRoomTarget.Dm,
    val me: AuthUser? = null,
    val chatRoomData: ChatRoomData? = null,
    val channelExtraInfo: ChannelExtraInfo? = null,
    val dmSendingPolicy: DmSendingPolicy? = null,
    val screeningInfo: ScreeningInfo? = null,
    val confirmedMessageFee: Int? = null,
    val wallet: Wallet? = null,
    val blockInfo: Block? = null,
    val inputFieldTopperState: ChatRoomInputFieldTopperState? = null,
    val dmChatRoomMemoText: String? = null,
    val isDrawerOpen: Boolean = false,
    val isFollowingOnEnter: Boolean? = null,
    // 배너가 expand 될 수 있는지 여부
    val isNoticeBannerExpandable: Boolean = false,
    // 배너가 expand 된 state 인지 여부
    val isNoticeBannerExpanded: Boolean = false,
    // The AI twin's chat bot setting as the last reroll answer returned it.
    val botSetting: ChatBotSettingResponse? = null,
    // A notice held for the room until resetUiData clears it.
    val notice: String? = null,
) {
    /**
     * Both are null until chatRoomData is loaded, and most derived flags below fall back to false
     * or an empty value because of that.
     */
    val otherProfile: Profile? = chatRoomData?.otherUserProfile
    val channel: Channel? = chatRoomData?.channel
    /**
     * The other user wins when both are celebs. Both profiles must be loaded even when only me is
     * a celeb: a celeb me with no otherProfile yields null. When neither is a celeb the result is
     * also null.
     */
    val albumOwnerProfile: User? = if (me != null && otherProfile != null) {
        when {
            otherProfile.isCeleb -> otherProfile
            me.isCeleb -> me
            else -> null
        }
    } else null
    val isChatBot: Boolean? = channel?.isChatBot
    /**
     * Non-null only while the input topper is in the Replying state. For every other topper state,
     * or no topper, it is null.
     */
    val replyMessageTargetId = (inputFieldTopperState as? ChatRoomInputFieldTopperState.Replying)?.targetMessageId

    /**
     * A null fromSubscriptionRenewNotification counts as false, so the payload exists only for
     * rooms opened from that notification.
     */
    val clickDmMessageTextSendAnalyticsData: ClickDmMessageTextSendAnalyticsData? =
        if (me != null && otherProfile != null && channel != null && target.fromSubscriptionRenewNotification == true)
            ClickDmMessageTextSendAnalyticsData(me, otherProfile, channel, subscriptionRenewReminder = true)
        else null

    /**
     * Uses the same three-way null guard as the drawer payloads below, so all three appear
     * together once the room data and the user are loaded.
     */
    val enterDmMessageRoomAnalyticsData: EnterDmMessageRoomAnalyticData? =
        if (me != null && channel != null && otherProfile != null)
            EnterDmMessageRoomAnalyticData(me, channel, otherProfile)
        else null

    val clickDmMessageDrawerAnalyticData: ClickDmMessageDrawerAnalyticsData? =
        if (me != null && channel != null && otherProfile != null)
            ClickDmMessageDrawerAnalyticsData(me, channel, otherProfile)
        else null

    val clickDmMessageDrawerProfileAnalyticsData =
        if (me != null && channel != null && otherProfile != null)
            ClickDmMessageDrawerProfileAnalyticsData(me, channel, otherProfile)
        else null

    fun toUiState(context: Context): DmChatRoomUiState {
        // Gives an empty title instead of null while the profile is not yet known.
        val toolbarTitle = otherProfile?.getSafeName(context) ?: ""
        val toolbarTitleTextColorRes =
            if (otherProfile?.deleted == true) R.color.colorTextGrey else R.color.black
        val toolbarTitleLeadingImageUrl = otherProfile?.profileUrl
        // Either source is enough: a chat bot channel or the profile's own AI flag.
        val isAiLabelVisible = isChatBot == true || otherProfile?.isAiLabelVisible == true

        // days since the subscription started, counting the first day
        val subscription = chatRoomData?.subscription?.run {
            // Expired subscriptions, or one with no start, give null and hide the period. until
            // counts only whole days, so a start 3.5 days ago gives 3 + 1 = 4, and a start earlier
            // today gives 1. Because Instant.now() is read here, two calls on the same instance
            // can return different text.
            if (isSubscriptionExpired()) null
            else subscribedFrom?.until(Instant.now(), ChronoUnit.DAYS)?.plus(1L)
        }
        val isToolbarSubscriptionPeriodVisible = subscription != null
        val toolbarSubscriptionPeriodText = subscription
            ?.let { context.getString(R.string.chat_room_toolbar_subscription_period, it.toString()) }
            ?: ""
        // The banner is shown whenever a notice is present, no matter what its content is.
        val isDmChatRoomBannerVisible = channelExtraInfo?.notice != null
        val dmChatRoomBannerText = channelExtraInfo?.notice ?: ""
        val isNoticeBannerExpandable = this.isNoticeBannerExpandable
        // The icon depends only on the expanded flag and ignores isNoticeBannerExpandable. The
        // view decides whether the button is shown at all.
        val noticeBannerExpandButtonDrawableResId = if (isNoticeBannerExpanded) {
            R.drawable.ic_dm_chat_banner_less
        } else {
            R.drawable.ic_dm_chat_banner_more
        }
        // The comparisons with == false reject null, so an unknown follow state hides the celeb
        // branch. A FollowNeeded sending policy shows the banner even for a deleted or non-celeb
        // profile.
        val isFollowBannerVisible =
            (
                    otherProfile != null &&
                            !otherProfile.deleted &&
                            otherProfile.isCeleb &&
                            channelExtraInfo?.isFollowingOpponent == false &&
                            isFollowingOnEnter == false
                    ) || dmSendingPolicy is DmSendingPolicy.FollowNeeded
        // Expanded only while the topper is AiChatBotResponding. With any other topper state, or
        // none, it is collapsed.
        val isThisDmChatRoomCanRequestToSenderExpanded = inputFieldTopperState is ChatRoomInputFieldTopperState.AiChatBotResponding
        val isInputTopperVisible = inputFieldTopperState != null
        // Replying is the only topper state that gets the white background, the cancel button and
        // the image. Every other topper state is gray20 with none of them.
        val dmChatRoomInputFieldTopperColorRes = if (inputFieldTopperState is ChatRoomInputFieldTopperState.Replying) R.color.white else R.color.gray20
        val dmChatRoomInputFieldTopperHeaderText = inputFieldTopperState?.header ?: ""
        val isDmChatRoomInputFieldTopperCancelButtonVisible = inputFieldTopperState is ChatRoomInputFieldTopperState.Replying
        val dmChatRoomInputFieldTopperBodyText = inputFieldTopperState?.body ?: ""
        val isDmChatRoomInputFieldTopperImageVisible = inputFieldTopperState is ChatRoomInputFieldTopperState.Replying

        val dmChatRoomDrawerProfileUserName = otherProfile?.getSafeName(context) ?: ""
        // The raw username goes through a format string resource. The field is empty when the
        // profile or its username is missing.
        val dmChatRoomDrawerProfileUserId =
            otherProfile?.username?.let { context.getString(R.string.usernameFormat, it) }
                ?: ""
        val isDmChatRoomDrawerProfileCelebInfoVisible = otherProfile?.isCeleb == true
        // Reads the same value as isChatBot, but a missing channel counts as false here.
        val isDmChatRoomDrawerProfileAiIconVisible =
            chatRoomData?.channel?.isChatBot == true

        // Any subscription object turns the ring on, even an expired one. The toolbar period above
        // hides expired subscriptions.
        val isDmChatRoomDrawerProfileImageRingVisible = chatRoomData?.subscription != null

        val isDmChatRoomDrawerMenuFavoriteActive =
            channel?.isBookmarked ?: false
        // The star icon is driven by the bookmark flag, and an unloaded channel shows the white
        // star.
        val dmChatRoomDrawerMenuFavoriteImage = if (isDmChatRoomDrawerMenuFavoriteActive) {
            R.drawable.ic_star_yellow
        } else {
            R.drawable.ic_star_white
        }
        val isDmChatRoomDrawerMenuMemoVisible = me?.isCeleb == true
        // With no memo the hint string is shown, and the gray70 color below marks it as a
        // placeholder. Any saved memo uses gray100.
        val dmChatRoomDrawerMenuMemoText =
            dmChatRoomMemoText ?: context.getString(R.string.chat_room_drawer_menu_memo_hint)
        val dmChatRoomDrawerMenuMemoColorRes =
            if (dmChatRoomMemoText != null) R.color.gray100 else R.color.gray70
        val isDmChatRoomDrawerMenuMuteVisible = me?.isCeleb == true
        // Active means the channel is not muted. A missing channel gives a null isMuted, which
        // makes this false.
        val isDmChatRoomDrawerMenuMuteActive = channel?.isMuted == false
        // The label stays empty until blockInfo is loaded, then offers the opposite of the current
        // blocking state.
        val dmChatRoomDrawerMenuBlockButtonText = blockInfo?.let {
            if (it.isBlocking) context.getString(R.string.label_button_unblock)
            else context.getString(R.string.label_button_block)
        } ?: ""
        // The smart cast is possible because the first condition already proved that otherProfile
        // is not null.
        val isChatRoomBirthdayBadgeVisible =
            otherProfile?.isCeleb == true && otherProfile.isBirthdayToday == true

        val dmMessageHaveChangeSubscription =
            chatRoomData?.hasPendingPurchaseConfirm ?: false

        // enterDmMessageRoomAnalyticsData is the only analytics payload carried into the state.
        // Callers read the other payloads from this object directly.
        return DmChatRoomUiState(
            chatRoomTitle = toolbarTitle,
            chatRoomTitleColorResId = toolbarTitleTextColorRes,
            otherProfileUrl = toolbarTitleLeadingImageUrl,
            isToolbarAiBadgeVisible = isAiLabelVisible,
            isToolbarSubscriptionLayoutVisible = isToolbarSubscriptionPeriodVisible,
            toolbarSubscribedFromInDaysText = toolbarSubscriptionPeriodText,
            isNoticeBannerVisible = isDmChatRoomBannerVisible,
            noticeBannerText = dmChatRoomBannerText,
            hasPendingPurchaseConfirm = dmMessageHaveChangeSubscription,
            isNoticeBannerExpandButtonVisible = isNoticeBannerExpandable,
            noticeBannerExpandButtonIcon = noticeBannerExpandButtonDrawableResId,
            isNoticeBannerExpanded = isNoticeBannerExpanded,
            isFollowingButtonVisible = isFollowBannerVisible,
            isChatBot = isChatBot,
            isWaitingForAiChatBotResponse = isThisDmChatRoomCanRequestToSenderExpanded,
            isInputFieldTopperLayoutVisible = isInputTopperVisible,
            inputFieldTopperLayoutBackgroundColor = dmChatRoomInputFieldTopperColorRes,
            inputFieldTopperHeaderText = dmChatRoomInputFieldTopperHeaderText,
            inputFieldTopperCloseButtonVisible = isDmChatRoomInputFieldTopperCancelButtonVisible,
            inputFieldTopperBodyText = dmChatRoomInputFieldTopperBodyText,
            isInputFieldTopperHeaderVisible = isDmChatRoomInputFieldTopperImageVisible,
            isDrawerOpen = isDrawerOpen,
            drawerProfileNameText = dmChatRoomDrawerProfileUserName,
            drawerProfileUsernameText = dmChatRoomDrawerProfileUserId,
            isDrawerCreatorBadgeVisible = isDmChatRoomDrawerProfileCelebInfoVisible,
            isDrawerAiChatBotBadgeVisible = isDmChatRoomDrawerProfileAiIconVisible,
            isDrawerMembershipBadgeVisible = isDmChatRoomDrawerProfileImageRingVisible,
            bookmarkDrawable = dmChatRoomDrawerMenuFavoriteImage,
            isFanMemoLayoutVisible = isDmChatRoomDrawerMenuMemoVisible,
            fanMemoText = dmChatRoomDrawerMenuMemoText,
            fanMemoTextColor = dmChatRoomDrawerMenuMemoColorRes,
            isBookmarkButtonVisible = isDmChatRoomDrawerMenuMuteVisible,
            isMuteSwitchChecked = isDmChatRoomDrawerMenuMuteActive,
            blockButtonTitle = dmChatRoomDrawerMenuBlockButtonText,
            isBirthdayWallStickerVisible = isChatRoomBirthdayBadgeVisible,
            enterDmMessageRoomAnalyticData = enterDmMessageRoomAnalyticsData
        )
    }
}
