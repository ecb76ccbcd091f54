/*
 * Passes each page-data snapshot of user search results to the user list adapter; submit suspends
 * while submitData runs.
 */
package to.valreza.android.ui.search

import androidx.paging.PagingData
import to.valreza.android.ui.model.search.SearchHomeListUserItem

internal class SearchListUserPagingCollector(
    private val searchUserListAdapter: SearchHomeListUserAdapter
) {
    suspend fun submit(data: PagingData<SearchHomeListUserItem>) {
        searchUserListAdapter.submitData(data)
    }
}
