/*
 * Paging boundary callback for purchased roulette items that reports an empty initial load by
 * posting ZERO_LOADED to a shared zero-loaded status.
 */
package to.valreza.android.repo

import androidx.paging.PagedList
import androidx.lifecycle.MutableLiveData
import to.valreza.android.data.model.roulette.PurchasedRouletteListItem
import to.valreza.android.utils.ListingZeroLoadedStatus

class PurchasedZeroLoadedCallback(
    private val zeroLoadedStatus: MutableLiveData<ListingZeroLoadedStatus>
) : PagedList.BoundaryCallback<PurchasedRouletteListItem>() {

    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        // postValue works from any thread, and observers receive the value later on the main
        // thread.
        zeroLoadedStatus.postValue(ListingZeroLoadedStatus.ZERO_LOADED)
    }
}
