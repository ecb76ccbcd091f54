/*
 * Defines a Room entity that stores one JSON-encoded value per string key in the kvstore table,
 * along with the catalogue of keys used to address its rows. Fixed keys are string constants.
 * Per-item keys are built by functions that append an id, a year or a target code to a fixed
 * prefix. The create helpers turn a typed value into JSON text through Moshi, so callers never
 * build valueJson by hand. Each row is stamped with the time the object was constructed.
 */
package to.valreza.android.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.Instant
import to.valreza.android.utils.JsonUtils

/**
 * Rows are found only by key, so two writes with the same key address the same row. valueJson
 * holds already-serialized text that must be parsed back with a matching type. updatedAt defaults
 * to the moment the object is built, not the moment it is saved.
 */
@Entity(tableName = "kvstore")
data class KeyValue(
    @PrimaryKey
    val key: String,
    val valueJson: String,

    val updatedAt: Instant = Instant.now()
) {
    /**
     * The string values below are what is stored in the key column. Changing a value orphans rows
     * written under the old text, while renaming the Kotlin name is harmless. Every value must
     * stay distinct, because all keys share one primary-key column.
     */
    companion object {
        /**
         * The key text fixes nothing about the stored type, so every reader and writer of a key
         * must agree on how its JSON is shaped.
         */
        const val videoFilterPreference = "VideoFilter.Preference"

        const val softUpdateHideUntil = "MainActivity.softUpdate.popupDialog.visibility"
        const val getNotifiedDialogVisible = "MainActivity.dialog.notification"
        const val birthdayReminderHideUntil = "Feed.BirthdayReminder.hideUntil"

        const val isStoryMediaPlayerMuted = "isStoryMediaPlayerMuted"
        const val isFeedActiveMediaListStoryTooltipVisible = "isFeedActiveMediaListStoryTooltipVisible"
        const val isCreateContentDialogStoryNewChipVisible = "isCreateContentDialogStoryNewChipVisible"

        const val exploreTooltipCheckNewExploreTab = "Explore.checkNewExploreTab"
        const val mentionTooltipHistoryOfBtnAllFan = "NoticeChatRoom.tooltipHistoryOfBtnAllFan"
        const val mentionTooltipHistoryOfBtnAllFollower = "NoticeChatRoom.tooltipHistoryOfBtnAllFollower"
        const val mentionTooltipHistoryOfBtnAllSubscriber = "NoticeChatRoom.tooltipHistoryOfBtnAllSubscriber"
        const val mentionTooltipHistoryOfBtnAllVIP = "NoticeChatRoom.tooltipHistoryOfBtnAllVIP"
        const val mentionTooltipHistoryOfBottomSheetAllFan = "NoticeChatRoom.tooltipHistoryOfBottomSheetAllFan"
        const val mentionTooltipHistoryOfBottomSheetAllFollower = "NoticeChatRoom.tooltipHistoryOfBottomSheetAllFollower"
        const val mentionTooltipHistoryOfBottomSheetAllSubscriber = "NoticeChatRoom.tooltipHistoryOfBottomSheetAllSubscriber"
        const val mentionTooltipHistoryOfBottomSheetAllVIP = "NoticeChatRoom.tooltipHistoryOfBottomSheetAllVIP"
        const val isNoticeChatRoomSubscriberWillBeExpiredGuideVisible = "NoticeChatRoom.SubscriberWillBeExpiredGuideVisible"
        const val isNoticeChatRoomSubscriberWillBeExpiredNewBadgeVisible = "NoticeChatRoom.SubscriberWillBeExpiredNewBadgeVisible"

        const val enabledLiveCastMirrorModeForFrontCamera = "enabledLiveCastMirrorModeForFrontCamera"
        const val enabledLiveCastMirrorModeForRearCamera = "enabledLiveCastMirrorModeForRearCamera"
        // MARK: 실시간 자동번역
        const val enableAutoTranslation = "LiveCastActivity.enableAutoTranslation"
        const val enableTranslationTutorialDialog = "LiveAgoraActivity.enableTranslationTutorialDialog"

        const val liveCastChatTextSize = "liveCastChatTextSize"
        const val liveCastChatBackground = "liveCastChatBackground"

        const val isExploreCategoryConfigTooltipVisible = "Explore.isCategoryConfigTooltipVisible"
        const val exploreFanFilterConfig = "Home.fan.config"

        const val emailVerificationFeedFragmentCardAtHomeHideUntil = "FeedFragment.emailVerification.card.hideUntil"
        const val emailVerificationMyPageFragmentCardHideUntil = "MyPageFragment.emailVerification.card.hideUntil"
        const val emailVerificationMainActivityDialogHideUntil = "MainActivity.emailVerification.dialog.hideUntil"

        /**
         * Per-chat keys give each cid its own row; for example, cid "abc" yields
         * DmChatRoom.aiChatBotAgreement.abc.
         */
        fun aiChatBotAgreementVisibility(cid: String): String {
            return "DmChatRoom.aiChatBotAgreement.$cid"
        }

        fun aiChatBotNoticeVisibility(cid: String): String {
            return "DmChatRoom.aiChatBotNotice.$cid"
        }

        /**
         * Including the year in the key gives each year its own row. A row saved for uid "u" and
         * year 1 (PostList.BirthdayAnimation.visibility.u.1) is not found when the key is built
         * for year 2.
         */
        fun birthdayAnimationVisibility(uid: String, year: Int): String {
            return "PostList.BirthdayAnimation.visibility.$uid.$year"
        }

        /**
         * Targets are told apart only by target.code, so two targets sharing a code would read and
         * write the same row.
         */
        fun prevNoticeTargetPlanSelectionKey(target: NoticeChannelTarget): String {
            return "NoticeChatRoom.PrevNoticeTargetPlanSelection.${target.code}"
        }

        fun getKeyOfHideEventDialogUntil(eventId: String): String {
            return "EventDialog.hideUntil.$eventId"
        }

        const val hasMediaPurchaseHistory = "hasMediaPurchaseHistory"

        const val isMembershipFreePlanDesignViewVisited = "isMemFreePlanDesignViewVisited"

        const val lastVideoChatFee = "VideoChat.lastFee"

        const val LAST_CHANNEL_REFRESHED = "Channel.lastRefreshedOn"

        const val isChatRoomListNewGroupTooltipVisible = "ChatRoomList.isNewGroupTooltipVisible"

        const val screeningInfo = "ScreeningInfo"

        /**
         * The -v2 segment is part of the key, so rows written under keys without it are never read
         * through these two functions.
         */
        fun firstCursorOfAlbumItem(cid: String): String {
            return "ChatRoom.firstCursorOfAlbumItem-v2.${cid}"
        }

        fun lastCursorOfAlbumItem(cid: String): String {
            return "ChatRoom.lastCursorOfAlbumItem-v2.${cid}"
        }

        fun channelMessageConfirmedFeeKey(cid: String): String {
            return "Channel.messageConfirmedFee.$cid"
        }

        const val NEXT_CHANNEL_PAGE = "Channel.nextChannelPage"

        fun lastSeenMsgId(cid: String): String {
            return "ChatRoom.lastSeenMsgId.${cid}"
        }

        fun lastFetchTimeOfMessages(cid: String): String {
            return "ChatRoom.lastMessagesFetchTime.${cid}"
        }

        const val isDisplayedNoScreenshotWarning = "Notice.isDisplayedNoScreenshotWarning"
        const val isFollowSettingBySnackbarVisited = "Setting.isFollowSettingBySnackbarVisited"

        const val isMembershipPlanManagementHomeHomeEditGuideTooltipVisible = "MembershipPlanManagementHome.isEditGuideTooltipVisible"
        const val isQuareLinHomeEditGuideTooltipVisible = "QuareLinHome.isEditGuideTooltipVisible"

        const val getCheckEmailNotiVisibility = "Auth.checkEmailNoti.visibility"
        const val getCheckEmailVerifiedResult = "KeyValue.checkEmailVerified"
        const val emailNotiSelectionResult = "Auth.emailNotiSelectionResult"

        const val hasMisaToTooltipRecord = "MisaTo.hasMisaToTooltipRecord"
        const val hasMisaToNoticeRecord = "MisaTo.hasMisaToNoticeRecord"
        fun isFirstFalseAttemptOfMisaToNotice(cid: String): String {
            return "isFirstFalseAttemptOfMisaToNotice.$cid"
        }
        const val pendingWithdrawHelpDialogShown = "PendingWithdrawHome.HelpDialog"
        /**
         * Inline and reified so the adapter is looked up by T's runtime class. That class is
         * erased, so type arguments such as a List's element type do not reach the adapter.
         * updatedAt is left to its default.
         */
        inline fun <reified T> create(key: String, value: T): KeyValue {
            val jsonAdapter = JsonUtils.moshi.adapter(T::class.java)
            return KeyValue(key, jsonAdapter.toJson(value))
        }
        /**
         * Takes the class explicitly and allows a null value, handing the encoding to
         * JsonUtils.toJson. It is usable where T is not reified.
         */
        fun <T> create(key: String, value: T?, clazz: Class<T>): KeyValue {
            return KeyValue(key, JsonUtils.toJson(value, clazz))
        }

        const val storeTabTooltipShow = "Store.storeTabTooltipShow"
        const val isVisibleLiveCallFeeTip = "LiveCallPrepareSkinScreen.FeeTip"
        const val isVisibleLiveCallFilterTip = "LiveCallPrepareSkinScreen.FilterTip"
        const val isVisibleLiveTutorial = "DmChatRoomFragment.LiveCallTutorial"
        const val feedLiveTooltipVisible = "Feed.Live.lfa.isTooltipVisible"
        const val postListLiveTooltipVisible = "PostList.Live.lfa.isTooltipVisible"
        const val liveCastConfigMembershipPlanTooltipVisibility = "LiveCast.Config.MembershipPlanTooltip.visibility"
        const val mentionTooltipHistoryOfBtnInSendMediaConfig = "SendMediaConfigHome.tooltipHistoryOfBtn"
        const val liveCastOpenToObserverTooltipVisibility = "LiveCast.openToObserverTooltip.visibility"
    }
}
