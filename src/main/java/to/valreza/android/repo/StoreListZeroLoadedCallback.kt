/*
 * Boundary callback for the store list that posts ZERO_LOADED to the given LiveData when the list
 * turns out empty.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import to.valreza.android.model.StoreListItem
import to.valreza.android.utils.ListingZeroLoadedStatus

internal class StoreListZeroLoadedCallback(private val zeroLoadedStatus: MutableLiveData<ListingZeroLoadedStatus>) : PagedList.BoundaryCallback<StoreListItem>() {
    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        zeroLoadedStatus.postValue(ListingZeroLoadedStatus.ZERO_LOADED)
    }
}
