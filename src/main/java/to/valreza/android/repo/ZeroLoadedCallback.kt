/*
 * Paging boundary callback that posts ZERO_LOADED when the initial load returns no items (blocked users, gift history, live viewers, ranks).
 * postValue lets it run off the main thread.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import to.valreza.android.utils.ListingZeroLoadedStatus

internal class ZeroLoadedCallback<T : Any>(
    private val zeroLoadedStatus: MutableLiveData<ListingZeroLoadedStatus>
) : PagedList.BoundaryCallback<T>() {
    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        zeroLoadedStatus.postValue(ListingZeroLoadedStatus.ZERO_LOADED)
    }
}
