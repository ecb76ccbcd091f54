/*
 * Paging boundary callback that sets a shared status to ZERO_LOADED when a load finds no items.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import to.valreza.android.model.LiveGiftHistoryItem
import to.valreza.android.utils.ListingZeroLoadedStatus

class ZeroLoadedCallback(
    private val zeroLoadedStatus: MutableLiveData<ListingZeroLoadedStatus>
): PagedList.BoundaryCallback<LiveGiftHistoryItem>() {
    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        // postValue lets this be called from any thread.
        zeroLoadedStatus.postValue(ListingZeroLoadedStatus.ZERO_LOADED)
    }
}
