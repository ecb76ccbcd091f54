/*
 * Builds a constant host main-screen state from the shared sample profile and chat list.
 */
package to.valreza.android.ui.model.mock.liveCast

import to.valreza.android.ui.model.liveCast.LiveCastHostMainUiState
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatMainState

/**
 * The counts and elapsed time are preformatted strings, so no number formatting happens here. The
 * chat input is a word repeated twenty times.
 */
val SampleLiveCastFanViewerCreatorMainState = LiveCastHostMainUiState(
    liveCastChatMainState = LiveCastChatMainState(
        chatList = SampleLiveCastChatList,
        notice = "공지".repeat(20)
    ),
    broadcasterProfile = SampleBroadCasterProfile,
    runningTime = "00:00",
    watchers = "1.2k",
    gold = "9k"
)
