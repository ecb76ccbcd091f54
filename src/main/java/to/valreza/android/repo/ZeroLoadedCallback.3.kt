/*
 * Paging boundary callback that writes ZERO_LOADED into a shared status LiveData when a live
 * viewer list loads no items at all.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import to.valreza.android.model.LiveViewerListItem
import to.valreza.android.utils.ListingZeroLoadedStatus

class ZeroLoadedCallback(
    private val zeroLoadedStatus: MutableLiveData<ListingZeroLoadedStatus>
) : PagedList.BoundaryCallback<LiveViewerListItem>() {
    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()

        // postValue lets this run on whatever thread paging calls back on.
        zeroLoadedStatus.postValue(ListingZeroLoadedStatus.ZERO_LOADED)
    }
}
