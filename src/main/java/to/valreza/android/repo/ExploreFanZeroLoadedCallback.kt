/*
 * Paging boundary callback for explore fan items that flags an empty result by posting ZERO_LOADED
 * once the initial load returns no items.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import to.valreza.android.model.ExploreFanListItem
import to.valreza.android.utils.ListingZeroLoadedStatus

class ExploreFanZeroLoadedCallback(private val zeroLoadedStatus: MutableLiveData<ListingZeroLoadedStatus>) :
    PagedList.BoundaryCallback<ExploreFanListItem>() {

    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        // Posted rather than set, so the value reaches observers on the main thread.
        zeroLoadedStatus.postValue(ListingZeroLoadedStatus.ZERO_LOADED)
    }
}
