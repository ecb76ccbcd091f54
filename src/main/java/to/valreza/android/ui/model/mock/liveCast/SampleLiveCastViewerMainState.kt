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
    creatorProfile = SampleBroadCasterProfile,
    elapsedTime = "00:00",
    viewerCount = "1.2k",
    chatMainState = LiveCastChatMainState(
        chatList = SampleLiveCastChatList,
        chatInput = "공지".repeat(20)
    ),
    fanBottomBarType = FanBottomBarType.Normal
)
