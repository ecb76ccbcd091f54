/*
 * Maps a stream of DM chat room UI states to their enter-room analytic data. Each collect call
 * collects the source anew, through a wrapper around the downstream collector.
 */
package to.valreza.android.ui.chatroom

import analytics.click.EnterDmMessageRoomAnalyticData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiState

internal class EnterDmMessageRoomAnalyticFlow(
    private val source: Flow<DmChatRoomUiState>,
) : Flow<EnterDmMessageRoomAnalyticData?> {
    override suspend fun collect(collector: FlowCollector<EnterDmMessageRoomAnalyticData?>) {
        source.collect(EnterDmMessageRoomAnalyticCollector(collector))
    }
}
