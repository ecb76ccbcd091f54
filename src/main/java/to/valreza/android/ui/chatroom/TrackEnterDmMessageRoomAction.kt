/*
 * Sends one enter-room analytics event for a DM chat room fragment, built from its view model's UI
 * state.
 */
package to.valreza.android.ui.chatroom

import analytics.AnalyticsTracker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull

private class TrackEnterDmMessageRoomAction(private val fragment: DmChatRoomFragment) {
    suspend fun run() {
        EnterDmMessageRoomAnalyticFlow(fragment.viewModel.uiState)
            .filterNotNull()
            .first()
            .let { data -> AnalyticsTracker.instance.track(data.buildEnterRoomEvent()) }
    }
}
