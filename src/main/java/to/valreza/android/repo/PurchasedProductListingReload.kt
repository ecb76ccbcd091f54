/*
 * Reload action for the purchased product listing, called as a plain function. It sets the
 * zero-loaded status to LOADING and then invalidates the current data source.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData
import to.valreza.android.model.PurchasedProductListItem
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.OnlyNetworkSourceFactory

internal class PurchasedProductListingReload(
        private val zeroLoadedStatus: MutableLiveData<ListingZeroLoadedStatus>,
        private val sourceFactory: OnlyNetworkSourceFactory<PurchasedProductListItem>
) : () -> Unit {
    override fun invoke() {
        zeroLoadedStatus.postValue(ListingZeroLoadedStatus.LOADING)
        // The ?. skips invalidation when the factory has not created a source yet.
        sourceFactory.sourceLiveData.value?.invalidate()
    }
}
