/*
 * Asks the current by-plan subscriber data source to retry, and does nothing if no source has been
 * made yet.
 */
package to.valreza.android.repo

import to.valreza.android.model.SubscriberListItem
import to.valreza.android.utils.OnlyNetworkSourceFactory

class SubscriberByPlanListingRetrier(
        private val sourceFactory: OnlyNetworkSourceFactory<SubscriberListItem>
): () -> Unit {
    override fun invoke() {
        sourceFactory.sourceLiveData.value?.retry()
    }
}
