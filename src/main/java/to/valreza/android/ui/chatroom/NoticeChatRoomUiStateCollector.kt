/*
 * Forwards each upstream value to the downstream collector as a UI state built with the view
 * model's app.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.chat.chatRoom.notice.NoticeChatRoomUiData
import to.valreza.android.ui.model.chat.chatRoom.notice.NoticeChatRoomUiState

class NoticeChatRoomUiStateCollector<T>(
    private val downstream: FlowCollector<NoticeChatRoomUiState>,
    private val model: NoticeChatRoomViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(
            (value as NoticeChatRoomUiData).toUiState(model.getApplication())
        )
    }
}
