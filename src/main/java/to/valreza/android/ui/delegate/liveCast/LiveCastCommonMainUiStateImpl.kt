/*
 * The common main UI state of a live screen as CreateLiveCastViewerMainStateDelegate reduces it:
 * broadcaster, membership flag, running time, watcher count, gifts and chat. The defaults are the
 * state before any event arrives.
 */
package to.valreza.android.ui.delegate.liveCast

import to.valreza.android.model.LiveChatListItem
import to.valreza.android.ui.model.liveCast.BroadCasterProfile
import to.valreza.android.ui.model.liveCast.LiveCastCommonMainUiState
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatMainState

data class LiveCastCommonMainUiStateImpl(
    override val broadcasterProfile: BroadCasterProfile = BroadCasterProfile(),
    override val isMembershipLive: Boolean = false,
    override val runningTime: String = "",
    override val watchers: String = "",
    override val giftList: List<LiveChatListItem.Gift> = emptyList(),
    override val liveCastChatMainState: LiveCastChatMainState = LiveCastChatMainState(),
) : LiveCastCommonMainUiState
