/*
 * Boundary callback for purchased pay-post lists that marks the shared status LiveData as
 * ZERO_LOADED when paging finds no items at all.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import to.valreza.android.model.PurchasedPayPostListItem
import to.valreza.android.utils.ListingZeroLoadedStatus

internal class PurchasedPayPostZeroLoadedCallback(private val zeroLoadedStatus: MutableLiveData<ListingZeroLoadedStatus>) : PagedList.BoundaryCallback<PurchasedPayPostListItem>() {
    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        // postValue lets Paging call this from a background thread; observers get the value on the
        // main thread.
        zeroLoadedStatus.postValue(ListingZeroLoadedStatus.ZERO_LOADED)
    }
}
