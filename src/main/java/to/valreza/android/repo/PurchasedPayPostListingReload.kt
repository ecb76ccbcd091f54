/*
 * Reload action for the purchased pay-post listing, called as a plain function. It sets the
 * zero-loaded status to LOADING and then invalidates the current data source.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData
import to.valreza.android.model.PurchasedPayPostListItem
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.OnlyNetworkSourceFactory

internal class PurchasedPayPostListingReload(
        private val zeroLoadedStatus: MutableLiveData<ListingZeroLoadedStatus>,
        private val sourceFactory: OnlyNetworkSourceFactory<PurchasedPayPostListItem>
) : () -> Unit {
    override fun invoke() {
        zeroLoadedStatus.postValue(ListingZeroLoadedStatus.LOADING)
        // The ?. skips invalidation when the factory has not created a source yet.
        sourceFactory.sourceLiveData.value?.invalidate()
    }
}
