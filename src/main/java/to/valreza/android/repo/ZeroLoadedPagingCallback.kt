/*
 * Records in a shared LiveData whether a paged subscriber list came back empty or has at least one
 * item, driven by the paging library's boundary callbacks.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import to.valreza.android.model.SubscriberListItem
import to.valreza.android.utils.ListingZeroLoadedStatus

class ZeroLoadedPagingCallback(
        private val zeroLoadedStatus: MutableLiveData<ListingZeroLoadedStatus>
): PagedList.BoundaryCallback<SubscriberListItem>() {
    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        // postValue works from any thread; if several posts arrive before the main thread runs,
        // only the last value is delivered.
        zeroLoadedStatus.postValue(ListingZeroLoadedStatus.ZERO_LOADED)
    }

    override fun onItemAtFrontLoaded(itemAtFront: SubscriberListItem) {
        super.onItemAtFrontLoaded(itemAtFront)
        // This fires once the first item exists, so even a one-item list counts as not
        // zero-loaded.
        zeroLoadedStatus.postValue(ListingZeroLoadedStatus.NOT_ZERO_LOADED)
    }
}
