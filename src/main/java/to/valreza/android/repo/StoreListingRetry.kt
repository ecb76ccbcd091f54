/*
 * Retry action for the store listing. It asks the current data source to retry, and does nothing
 * when no source exists yet.
 */
package to.valreza.android.repo

import to.valreza.android.model.StoreListItem
import to.valreza.android.utils.OnlyNetworkSourceFactory

internal class StoreListingRetry(
        private val sourceFactory: OnlyNetworkSourceFactory<StoreListItem>
) : () -> Unit {
    override fun invoke() {
        sourceFactory.sourceLiveData.value?.retry()
    }
}
