package to.valreza.android.ui.model.liveCast

import to.valreza.android.model.LiveChatListItem
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatMainState

/**
 * 방송을 하는 라이브캐스트 진입 시 쓰이는 상태값
 */
data class LiveCastHostMainUiState(
    override val liveCastChatMainState: LiveCastChatMainState = LiveCastChatMainState(),
    override val broadcasterProfile: BroadCasterProfile = BroadCasterProfile(),
    override val isMembershipLive: Boolean = false,
    override val runningTime: String = "",
    override val watchers: String = "",
    override val giftList: List<LiveChatListItem.Gift> = emptyList(),
    val gold: String = "",
    val membershipWatchers: String = "",
    val notMembershipWatchers: String = "",
    val enabledMirrorMode: Boolean = true
) : LiveCastCommonMainUiState
