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
}
