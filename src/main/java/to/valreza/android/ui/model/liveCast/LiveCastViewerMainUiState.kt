/*
 * Viewer screen state: the fields shared through LiveCastCommonMainUiState plus the membership and
 * bottom bar type that only viewers have.
 */
package to.valreza.android.ui.model.liveCast

import to.valreza.android.model.LiveChatListItem
import to.valreza.android.ui.model.liveCast.chat.FanBottomBarType
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatMainState

/**
 * All fields have defaults, so the no-argument constructor gives a blank initial state, with
 * bottomBarType set to Normal and membership set to null.
 */
data class LiveCastViewerMainUiState(
	override val broadcasterProfile: BroadCasterProfile = BroadCasterProfile(),
	override val isMembershipLive: Boolean = false,
	override val runningTime: String = "",
	override val watchers: String = "",
	override val giftList: List<LiveChatListItem.Gift> = emptyList(),
	override val liveCastChatMainState: LiveCastChatMainState = LiveCastChatMainState(),
	val membership: Membership? = null,
	val bottomBarType: FanBottomBarType? = FanBottomBarType.Normal,
) : LiveCastCommonMainUiState
