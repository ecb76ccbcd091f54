/*
 * Adapts a collector of ChatBotSetting so it can receive nullable ChatRoomData, forwarding only
 * settings that exist.
 */
package to.valreza.android.ui.delegate.chatRoom

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.ChatBotSetting
import to.valreza.android.model.ChatRoomData

class ReRollDialogContentCollector<T>(
    private val downstream: FlowCollector<ChatBotSetting>,
) : FlowCollector<T> {
    /**
     * Null rooms and rooms whose setting is null are skipped silently.
     */
    override suspend fun emit(value: T) {
        (value as ChatRoomData?)
            ?.chatBotSetting
            ?.let { downstream.emit(it) }
    }
}
