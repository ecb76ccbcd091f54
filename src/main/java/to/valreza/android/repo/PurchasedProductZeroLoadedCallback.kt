/*
 * Boundary callback for purchased product lists that posts ZERO_LOADED to the shared status
 * LiveData once paging returns an empty first load.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import to.valreza.android.model.PurchasedProductListItem
import to.valreza.android.utils.ListingZeroLoadedStatus

internal class PurchasedProductZeroLoadedCallback(private val zeroLoadedStatus: MutableLiveData<ListingZeroLoadedStatus>) : PagedList.BoundaryCallback<PurchasedProductListItem>() {
    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        zeroLoadedStatus.postValue(ListingZeroLoadedStatus.ZERO_LOADED)
    }
}
