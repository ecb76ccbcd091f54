/*
 * Data class implementing the common live-cast main UI state, with a default for every field so an
 * empty state needs no arguments.
 */
package to.valreza.android.ui.delegate.liveCast

import to.valreza.android.model.LiveChatListItem
import to.valreza.android.ui.model.liveCast.BroadCasterProfile
import to.valreza.android.ui.model.liveCast.LiveCastCommonMainUiState
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatMainState

/**
 * Internal, so code outside this module sees it only as LiveCastCommonMainUiState.
 */
internal data class LiveCastViewerCommonMainStateImpl(
    override val broadcasterProfile: BroadCasterProfile = BroadCasterProfile(),
    override val isMembershipLive: Boolean = false,
    override val runningTime: String = "",
    override val watchers: String = "",
    override val giftList: List<LiveChatListItem.Gift> = listOf(),
    override val liveCastChatMainState: LiveCastChatMainState = LiveCastChatMainState(),
) : LiveCastCommonMainUiState
