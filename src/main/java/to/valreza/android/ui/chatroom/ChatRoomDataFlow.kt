/*
 * Maps each DmChatRoomUiData from the upstream flow to its chatRoomData, collecting upstream anew
 * on every collect call.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.ChatRoomData
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiData

internal class ChatRoomDataFlow(
    private val upstream: Flow<DmChatRoomUiData>
) : Flow<ChatRoomData?> {
    override suspend fun collect(collector: FlowCollector<ChatRoomData?>) {
        upstream.collect {
            // Every upstream value is forwarded, even when chatRoomData is unchanged.
            collector.emit(it.chatRoomData)
        }
    }
}
