/*
 * Events that update the live cast main screen, one for each field of LiveCastCommonMainUiState.
 * Chat events are wrapped so they go through the same event type.
 */
package to.valreza.android.ui.model.liveCast

import to.valreza.android.model.LiveChatListItem
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatMainEvent

sealed class LiveCastCommonMainUiEvent {
    data class MembershipLiveFlagUpdate(val isMembershipLive: Boolean) :
        LiveCastCommonMainUiEvent()

    data class BroadcasterProfileUpdate(val broadcasterProfile: BroadCasterProfile) :
        LiveCastCommonMainUiEvent()

    /**
     * Running time and watcher count come as strings, not numbers.
     */
    data class LiveRunningTimeUpdate(val runningTime: String) : LiveCastCommonMainUiEvent()

    data class WatcherCountUpdate(val watchers: String) : LiveCastCommonMainUiEvent()

    data class GiftListUpdate(val list: List<LiveChatListItem.Gift>) : LiveCastCommonMainUiEvent()

    data class ChatMainEvent(val liveCastChatMainEvent: LiveCastChatMainEvent) :
        LiveCastCommonMainUiEvent()
}
