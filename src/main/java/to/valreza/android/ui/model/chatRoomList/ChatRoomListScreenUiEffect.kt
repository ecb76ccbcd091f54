/*
 * Defines the closed set of one-off effects the chat room list screen can emit: navigations,
 * toasts, scrolling and activity launches. Because the class is sealed, a when over it can be
 * exhaustive.
 */
package to.valreza.android.ui.model.chatRoomList

import android.content.Intent
import androidx.annotation.StringRes

sealed class ChatRoomListScreenUiEffect {
    object MessageAlarmNavigation : ChatRoomListScreenUiEffect()

    object NotificationSettingNavigation : ChatRoomListScreenUiEffect()

    object MembershipFreePlanDesignNavigation : ChatRoomListScreenUiEffect()

    data class ChatRoomNavigationWithDirectCid(val directCid: String) : ChatRoomListScreenUiEffect()

    data class ChatRoomNavigation(val cid: String) : ChatRoomListScreenUiEffect()

    object GroupMessageNavigation : ChatRoomListScreenUiEffect()

    object ChatRoomStateFilterOpen : ChatRoomListScreenUiEffect()

    object ChatRoomPinLimitExceeded : ChatRoomListScreenUiEffect()

    object TopScroll : ChatRoomListScreenUiEffect()

    /**
     * Holds a string resource id to be resolved into text; ErrorToast instead carries ready text
     * that may be null.
     */
    data class DefaultToast(@StringRes val stringRes: Int) : ChatRoomListScreenUiEffect()

    data class ErrorToast(val message: String?) : ChatRoomListScreenUiEffect()

    /**
     * Wraps an already-built Intent, so the receiver can start it as it is.
     */
    data class OnStartActivity(val intent: Intent) : ChatRoomListScreenUiEffect()

    object OnFanRankingActivityOpen : ChatRoomListScreenUiEffect()
    // The effects below are the ones ChatRoomListScreen's effect handler names; it hands each one
    // on to the host as it receives it.
    data class MoveToChatRoom(val channelId: String, val subChannelId: String?, val chatRoomType: String) : ChatRoomListScreenUiEffect()

    data class MoveToUserChatSettings(val channelId: String, val targetUserId: String, val chatRoomType: String) : ChatRoomListScreenUiEffect()

    object MoveToMobileNotificationSetting : ChatRoomListScreenUiEffect()

    object MoveToFollowerDmConditionConfig : ChatRoomListScreenUiEffect()

    data class OpenProfile(val id: String) : ChatRoomListScreenUiEffect()

    object Refresh : ChatRoomListScreenUiEffect()

    object MoveToSubscriptionScreen : ChatRoomListScreenUiEffect()

    object MoveToNotification : ChatRoomListScreenUiEffect()

    object MoveToCommunityView : ChatRoomListScreenUiEffect()

    object MoveToSearchChatScreen : ChatRoomListScreenUiEffect()

    object MoveToGroupChatCreate : ChatRoomListScreenUiEffect()

    data class DisablePushNotification(val channelId: String) : ChatRoomListScreenUiEffect()

    data class DisablePushNotificationSnackbar(val onConfirmClick: () -> Unit) : ChatRoomListScreenUiEffect()

    object ShowDeleteChatRoomSuccessMessage : ChatRoomListScreenUiEffect()

    object AddChannelSuccess : ChatRoomListScreenUiEffect()

    data class ReportUser(val userId: String) : ChatRoomListScreenUiEffect()

    object ReportSuccess : ChatRoomListScreenUiEffect()

    data class BlockUser(val userId: String) : ChatRoomListScreenUiEffect()

    data class UnBlockUsers(val userId: String) : ChatRoomListScreenUiEffect()

    object ShowBlockSuccessMessage : ChatRoomListScreenUiEffect()

    data class EditRecommendChannelAlias(val channelId: String, val displayName: String) : ChatRoomListScreenUiEffect()

    data class SubscribeRecommendChannel(val channelId: String) : ChatRoomListScreenUiEffect()

    data class OpenChatRoom(val channelId: String, val chatRoomType: String) : ChatRoomListScreenUiEffect()

    object RemoveBanner : ChatRoomListScreenUiEffect()

    object ResetSubscribeRecommendChannelSuccess : ChatRoomListScreenUiEffect()

    object DisableFollowerDmConditionConfigBanner : ChatRoomListScreenUiEffect()

    object ShowSubscribeRecommendSuccess : ChatRoomListScreenUiEffect()

    object ShowRequestFollowRecommendError : ChatRoomListScreenUiEffect()

    data class SendFollowRequestRecommendResult(val celebId: String, val resultType: String) : ChatRoomListScreenUiEffect()

    data class LoadPagingData(
        val celebId: String,
        val hasUnreadFilter: Boolean,
        val selectedCategories: List<String>
    ) : ChatRoomListScreenUiEffect()

    object ShowSubscribeRecommendError : ChatRoomListScreenUiEffect()

    data class RefreshRecommendList(val subscribe: Boolean) : ChatRoomListScreenUiEffect()
}
