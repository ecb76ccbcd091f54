/*
 * Forwards each non-null room's non-null chat bot setting to the downstream collector and silently
 * drops everything else.
 */
package to.valreza.android.ui.delegate.chatRoom

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.ChatBotSetting
import to.valreza.android.model.ChatRoomData

class ReRollMenuCollector<T>(
    private val downstream: FlowCollector<ChatBotSetting>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as ChatRoomData?)
            ?.chatBotSetting
            ?.let { downstream.emit(it) }
    }
}
