/*
 * User and lifecycle actions from the chat room list screen, built as a sealed hierarchy so a
 * `when` over them in onEvent can cover every case. Actions without data are singleton objects.
 * Actions with data are data classes, so two events with equal fields are equal.
 */
package to.valreza.android.ui.model.chatRoomList

import android.content.Context

import to.valreza.android.model.ChannelListFilterType

sealed class ChatRoomListScreenEvent {

    object MessageAlarmClicked : ChatRoomListScreenEvent()

    object NotificationGuideBannerClicked : ChatRoomListScreenEvent()

    object FollowerDmConditionConfigGuideBannerClicked : ChatRoomListScreenEvent()

    object GroupMessageBannerClicked : ChatRoomListScreenEvent()

    object ChatRoomStatusFilterBtnClicked : ChatRoomListScreenEvent()

    /**
     * Carries the chosen status filter. The button click above carries no value.
     */
    data class ChatRoomStateFilterSelected(val channelListFilterType: ChannelListFilterType) : ChatRoomListScreenEvent()

    data class ChatRoomCategoryFilterSelected(val chatRoomCategoryType: ChatRoomCategoryType) : ChatRoomListScreenEvent()

    data class ChatRoomItemMenuClicked(val chatRoomMenuEvent: ChatRoomMenuEvent) : ChatRoomListScreenEvent()

    data class RecommendItemClicked(val uid: String) : ChatRoomListScreenEvent()

    object MessageTabReselected : ChatRoomListScreenEvent()

    /**
     * Context is nullable, so a handler has to cope with a missing one.
     */
    data class OnResume(val context: Context?) : ChatRoomListScreenEvent()

    object ChatRoomListAdRefresh : ChatRoomListScreenEvent()

    /**
     * Carries the whole ad item, not just an id.
     */
    data class ChatRoomListAdClicked(val item: ChatRoomListUi.ChatRoomAd) : ChatRoomListScreenEvent()

    object OnClickNewGroupTooltip : ChatRoomListScreenEvent()
}
