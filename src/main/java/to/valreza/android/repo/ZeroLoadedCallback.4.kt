/*
 * Marks a paged rank list as empty by posting ZERO_LOADED to the shared status LiveData.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import to.valreza.android.model.RankListItem
import to.valreza.android.utils.ListingZeroLoadedStatus

class ZeroLoadedCallback(
    private val zeroLoadedStatus: MutableLiveData<ListingZeroLoadedStatus>
) : PagedList.BoundaryCallback<RankListItem>() {
    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        // postValue lets this update come from any thread.
        zeroLoadedStatus.postValue(ListingZeroLoadedStatus.ZERO_LOADED)
    }
}
