/*
 * Turns a flow of notice chat room data into a flow of UI states, converting each item only as the
 * downstream collects it.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.chat.chatRoom.notice.NoticeChatRoomUiData
import to.valreza.android.ui.model.chat.chatRoom.notice.NoticeChatRoomUiState

class NoticeChatRoomUiStateFlow(
    private val source: Flow<NoticeChatRoomUiData>,
    private val model: NoticeChatRoomViewModel,
) : Flow<NoticeChatRoomUiState> {
    /**
     * Each call starts a fresh collection of source, and nothing is cached between collectors.
     */
    override suspend fun collect(collector: FlowCollector<NoticeChatRoomUiState>) {
        source.collect(
            NoticeChatRoomUiStateCollector(
                collector,
                model,
            )
        )
    }
}
