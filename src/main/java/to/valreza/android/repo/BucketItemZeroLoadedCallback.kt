/*
 * Paging boundary callback for bucket items that records an empty listing by posting ZERO_LOADED
 * when the first load yields nothing.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import to.valreza.android.model.BucketItem
import to.valreza.android.utils.ListingZeroLoadedStatus

class BucketItemZeroLoadedCallback(private val zeroLoadedStatus: MutableLiveData<ListingZeroLoadedStatus>) :
    PagedList.BoundaryCallback<BucketItem>() {

    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        // postValue delivers on the main thread later, so observers see ZERO_LOADED
        // asynchronously.
        zeroLoadedStatus.postValue(ListingZeroLoadedStatus.ZERO_LOADED)
    }
}
