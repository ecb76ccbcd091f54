/*
 * Builds a constant viewer main-screen state from the shared sample profile and chat list.
 */
package to.valreza.android.ui.model.mock.liveCast

import to.valreza.android.ui.model.liveCast.LiveCastViewerMainUiState
import to.valreza.android.ui.model.liveCast.chat.FanBottomBarType
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatMainState

/**
 * The chat state repeats the values used in the host sample, and the bottom bar is fixed to
 * Normal.
 */
val SampleLiveCastFanViewerMainState = LiveCastViewerMainUiState(
    broadcasterProfile = SampleBroadCasterProfile,
    runningTime = "00:00",
    watchers = "1.2k",
    liveCastChatMainState = LiveCastChatMainState(
        chatList = SampleLiveCastChatList,
        notice = "공지".repeat(20)
    ),
    bottomBarType = FanBottomBarType.Normal
)
