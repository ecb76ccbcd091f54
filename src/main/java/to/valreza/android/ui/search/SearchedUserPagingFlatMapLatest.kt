/*
 * Runs the flat-map step for one paging list: it converts the list's searched-user paging stream
 * into list items and forwards everything that stream emits.
 */
package to.valreza.android.ui.search

import androidx.paging.cachedIn
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.coroutineScope
import to.valreza.android.data.model.search.SearchedUser
import to.valreza.android.ui.model.search.SearchHomeListUserItem
import to.valreza.android.utils.paging.PagingList

internal class SearchedUserPagingFlatMapLatest(private val model: SearchHomeViewModel) :
    suspend (FlowCollector<PagingData<SearchHomeListUserItem>>, PagingList<SearchedUser>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<PagingData<SearchHomeListUserItem>>,
        pagingList: PagingList<SearchedUser>,
    ) {
        // cachedIn on this call's scope keeps the loaded pages while this paging list is current and
        // shares them with later collectors, and emitAll suspends until that flow ends or is
        // cancelled.
        coroutineScope {
            collector.emitAll(SearchUserPagingDataMapFlow(pagingList.pagingDataFlow).cachedIn(this))
        }
    }
}
