/*
 * Callable that forwards every new paged list of store items to the store list adapter through
 * submitList.
 */
package to.valreza.android.ui.feed

import androidx.paging.PagedList
import to.valreza.android.model.StoreListItem
import to.valreza.android.ui.feed.wall.storeList.StoreListAdapter

@Suppress("FunctionName")
internal class SubmitStoreListLambda(
    private val storePagedListAdapter: StoreListAdapter
): (PagedList<StoreListItem>) -> Unit {
    override fun invoke(pagedList: PagedList<StoreListItem>) {
        storePagedListAdapter.submitList(pagedList)
    }
}
