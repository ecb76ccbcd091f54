/*
 * Emits true only while the topper state is AiChatBotResponding; null and every other state give
 * false, so the flag drops as soon as the state changes.
 */
package to.valreza.android.ui.delegate.chatRoom

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.ChatRoomInputFieldTopperState

internal class WaitingForAiChatBotResponseCollector internal constructor(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<ChatRoomInputFieldTopperState?> {
    override suspend fun emit(value: ChatRoomInputFieldTopperState?) =
        downstream.emit(value is ChatRoomInputFieldTopperState.AiChatBotResponding)
}
