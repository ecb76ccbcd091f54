/*
 * Asks the factory's current source to retry; does nothing while no source exists.
 */
package to.valreza.android.repo

import to.valreza.android.model.FeedListItem
import to.valreza.android.utils.OnlyNetworkSourceFactory

class FeedListingRetryAction(
    private val sourceFactory: OnlyNetworkSourceFactory<FeedListItem>
) : () -> Unit {
    override fun invoke() {
        sourceFactory.sourceLiveData.value?.retry()
    }
}
