/*
 * Builds the host's main UI state by copying the fields shared across live-cast roles from the
 * common state onto the host state.
 */
package to.valreza.android.ui.live

import to.valreza.android.ui.model.liveCast.LiveCastCommonMainUiState
import to.valreza.android.ui.model.liveCast.LiveCastHostMainUiState

/**
 * Profile, membership flag, running time, watchers, gifts and chat state come from the common
 * state, and every other field keeps its host value.
 */
private fun combineMainUiState(
    commonMainUiState: LiveCastCommonMainUiState,
    hostMainUiState: LiveCastHostMainUiState
): LiveCastHostMainUiState = hostMainUiState.copy(
    broadcasterProfile = commonMainUiState.broadcasterProfile,
    isMembershipLive = commonMainUiState.isMembershipLive,
    runningTime = commonMainUiState.runningTime,
    watchers = commonMainUiState.watchers,
    giftList = commonMainUiState.giftList,
    liveCastChatMainState = commonMainUiState.liveCastChatMainState
)
