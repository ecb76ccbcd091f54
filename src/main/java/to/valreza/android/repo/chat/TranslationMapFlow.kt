/*
 * Wraps an upstream flow of translation lists as a flow of id-to-translation maps. Every collect
 * call collects the upstream once through a fresh TranslationMapCollector.
 */
package to.valreza.android.repo.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.ChatTranslation

internal class TranslationMapFlow(
    private val upstream: Flow<List<ChatTranslation>>,
) : Flow<Map<String, String>> {
    override suspend fun collect(collector: FlowCollector<Map<String, String>>) {
        upstream.collect(TranslationMapCollector(collector))
    }
}
