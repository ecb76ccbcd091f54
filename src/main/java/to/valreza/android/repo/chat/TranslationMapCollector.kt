/*
 * Wraps a collector of id-to-text maps so it can receive lists of translations. Each list becomes
 * one map, a repeated id keeps its last translation, and an entry with no translation is left out.
 */
package to.valreza.android.repo.chat

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.ChatTranslation

internal class TranslationMapCollector(
    private val collector: FlowCollector<Map<String, String>>,
) : FlowCollector<List<ChatTranslation>> {
    override suspend fun emit(value: List<ChatTranslation>) {
        collector.emit(value.mapNotNull { t -> t.translation?.let { t.id to it } }.toMap())
    }
}
