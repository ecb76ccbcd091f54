/*
 * Adapts a collector of analytic data so it accepts chat room UI states, forwarding each state's
 * enterDmMessageRoomAnalyticData downstream.
 */
package to.valreza.android.ui.chatroom

import analytics.click.EnterDmMessageRoomAnalyticData
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiState

internal class EnterDmMessageRoomAnalyticCollector<T>(
    private val collector: FlowCollector<EnterDmMessageRoomAnalyticData?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as DmChatRoomUiState).enterDmMessageRoomAnalyticData)
    }
}
