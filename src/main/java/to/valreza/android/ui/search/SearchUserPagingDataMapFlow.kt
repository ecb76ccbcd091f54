/*
 * Adapts an upstream of searched-user paging data into list-item paging data. Each collect
 * subscribes to the upstream once and routes every emission through the mapping collector.
 */
package to.valreza.android.ui.search

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.data.model.search.SearchedUser
import to.valreza.android.ui.model.search.SearchHomeListUserItem

internal class SearchUserPagingDataMapFlow(
    private val upstream: Flow<PagingData<SearchedUser>>,
) : Flow<PagingData<SearchHomeListUserItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<SearchHomeListUserItem>>) {
        upstream.collect(SearchUserPagingDataMapCollector(collector))
    }
}
