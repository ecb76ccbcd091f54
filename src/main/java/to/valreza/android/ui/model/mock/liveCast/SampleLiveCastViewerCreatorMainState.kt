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
    chatMainState = LiveCastChatMainState(
        chatList = SampleLiveCastChatList,
        chatInput = "공지".repeat(20)
    ),
    creatorProfile = SampleBroadCasterProfile,
    isSpeakerActive = true,
    elapsedTime = "00:00",
    viewerCount = "1.2k",
    likeCount = "1.8k",
    followerCount = "1.0k",
    giftCount = "9k"
)
