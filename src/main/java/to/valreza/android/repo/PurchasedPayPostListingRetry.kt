/*
 * Retry action for the purchased pay-post listing. It asks the current data source to retry, and
 * does nothing when no source exists yet.
 */
package to.valreza.android.repo

import to.valreza.android.model.PurchasedPayPostListItem
import to.valreza.android.utils.OnlyNetworkSourceFactory

internal class PurchasedPayPostListingRetry(
        private val sourceFactory: OnlyNetworkSourceFactory<PurchasedPayPostListItem>
) : () -> Unit {
    override fun invoke() {
        sourceFactory.sourceLiveData.value?.retry()
    }
}
