/*
 * Read-only state for the live cast main screen; each field has a matching
 * LiveCastCommonMainUiEvent that replaces it.
 */
package to.valreza.android.ui.model.liveCast

import to.valreza.android.model.LiveChatListItem
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatMainState

interface LiveCastCommonMainUiState {
    val isMembershipLive: Boolean
    val broadcasterProfile: BroadCasterProfile
    val runningTime: String
    val watchers: String
    val giftList: List<LiveChatListItem.Gift>
    val liveCastChatMainState: LiveCastChatMainState
}
