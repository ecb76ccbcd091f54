/*
 * Wraps a downstream collector and converts each emitted paging stream of searched users into list
 * items before forwarding it.
 */
package to.valreza.android.ui.search

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.data.model.search.SearchedUser
import to.valreza.android.ui.model.search.SearchHomeListUserItem

internal class SearchUserPagingDataMapCollector(private val collector: FlowCollector<PagingData<SearchHomeListUserItem>>) :
    FlowCollector<PagingData<SearchedUser>> {
    override suspend fun emit(value: PagingData<SearchedUser>) {
        // Each emission gets a new mapper, which PagingData.map applies to every user in that
        // stream.
        collector.emit(value.map(SearchUserToListItem()))
    }
}
