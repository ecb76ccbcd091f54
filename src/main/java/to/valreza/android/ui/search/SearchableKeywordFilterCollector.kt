/*
 * Filters keyword emissions before they reach the wrapped collector, using the view model's
 * searchability check.
 */
package to.valreza.android.ui.search

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.SearchKeyword

internal class SearchableKeywordFilterCollector(
    private val collector: FlowCollector<SearchKeyword>,
    private val model: SearchHomeViewModel,
) : FlowCollector<SearchKeyword> {
    override suspend fun emit(value: SearchKeyword) {
        // Passes blank keywords and keywords the view model accepts for searching.
        if (value.text.isBlank() || model.isSearchableKeyword(value.text)) {
            // Because of the short-circuit, isSearchableKeyword is only asked about non-blank text, and a
            // rejected keyword produces no emission at all.
            collector.emit(value)
        }
    }
}
