/*
 * Forwards each upstream value's otherProfileUrl downstream. The cast throws ClassCastException
 * for any value that is not a DmChatRoomUiState.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiState

internal class ProfileUrlMapCollector<T>(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as DmChatRoomUiState).otherProfileUrl)
    }
}
