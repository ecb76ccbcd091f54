/*
 * Adapts an untyped flow into a ChatTranslation flow, converting each upstream item only when
 * collected.
 */
package to.valreza.android.ui.delegate.chatRoom

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.chat.chatRoom.ChatTranslation

class TranslationMapFlow(private val flow: Flow<*>) : Flow<ChatTranslation> {
    override suspend fun collect(collector: FlowCollector<ChatTranslation>) {
        // Each collect restarts the upstream through a new converting collector.
        flow.collect(TranslationMapCollector<Any?>(collector))
    }

}
