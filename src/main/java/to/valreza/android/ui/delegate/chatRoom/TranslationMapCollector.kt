/*
 * Wraps a downstream collector, turning each emitted map into a ChatTranslation and passing it on.
 */
package to.valreza.android.ui.delegate.chatRoom

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.chat.chatRoom.ChatTranslation

class TranslationMapCollector<T>(
    private val collector: FlowCollector<ChatTranslation>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val map = value as Map<String, String>
        collector.emit(ChatTranslation(map))
    }
}
