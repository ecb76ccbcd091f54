/*
 * Marks the listing LOADING, then invalidates the source the factory currently holds. The status
 * is posted first; with no source yet, only the status changes.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData
import to.valreza.android.model.FeedListItem
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.OnlyNetworkSourceFactory

class FeedListingRefreshAction(
    private val zeroLoadedStatus: MutableLiveData<ListingZeroLoadedStatus>,
    private val sourceFactory: OnlyNetworkSourceFactory<FeedListItem>
) : () -> Unit {
    override fun invoke() {
        zeroLoadedStatus.postValue(ListingZeroLoadedStatus.LOADING)
        sourceFactory.sourceLiveData.value?.invalidate()
    }
}
