/*
 * Retry action for the purchased product listing. It asks the current data source to retry, and
 * does nothing when no source exists yet.
 */
package to.valreza.android.repo

import to.valreza.android.model.PurchasedProductListItem
import to.valreza.android.utils.OnlyNetworkSourceFactory

internal class PurchasedProductListingRetry(
        private val sourceFactory: OnlyNetworkSourceFactory<PurchasedProductListItem>
) : () -> Unit {
    override fun invoke() {
        sourceFactory.sourceLiveData.value?.retry()
    }
}
