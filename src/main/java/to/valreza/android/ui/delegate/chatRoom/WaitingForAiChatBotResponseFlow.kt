/*
 * Turns a stream of nullable topper states into waiting flags by wrapping the downstream collector
 * in WaitingForAiChatBotResponseCollector; one flag per upstream value, repeats included.
 */
package to.valreza.android.ui.delegate.chatRoom

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.ChatRoomInputFieldTopperState

// 상태 → Boolean 로 변환
internal class WaitingForAiChatBotResponseFlow internal constructor(
    private val upstream: Flow<ChatRoomInputFieldTopperState?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(
        collector = WaitingForAiChatBotResponseCollector(collector)
    )
}
