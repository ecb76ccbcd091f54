/*
 * Applies the keyword filter to an upstream flow: each collect wraps the downstream collector in a
 * filter collector tied to the same view model.
 */
package to.valreza.android.ui.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.SearchKeyword

internal class SearchableKeywordFilterFlow(
    private val upstream: Flow<SearchKeyword>,
    private val model: SearchHomeViewModel,
) : Flow<SearchKeyword> {
    override suspend fun collect(collector: FlowCollector<SearchKeyword>) {
        upstream.collect(SearchableKeywordFilterCollector(collector, model))
    }
}
