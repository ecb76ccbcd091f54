/*
 * Refresh action for a bucket-item listing: marks the zero-loaded flag LOADING, then invalidates
 * the current paging source.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData
import to.valreza.android.model.BucketItem
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.OnlyNetworkSourceFactory

class RefreshListingAction(
    private val zeroLoadedStatus: MutableLiveData<ListingZeroLoadedStatus>,
    private val sourceFactory: OnlyNetworkSourceFactory<BucketItem>
) : () -> Unit {
    override fun invoke(): Unit {
        zeroLoadedStatus.postValue(ListingZeroLoadedStatus.LOADING)
        // Invalidation makes the factory build a new source; with no source yet, only the status
        // reset happens.
        this.sourceFactory.sourceLiveData.value?.invalidate()
    }
}
