/*
 * Asks the current bucket-item data source to retry; does nothing while no source exists.
 */
package to.valreza.android.repo

import to.valreza.android.model.BucketItem
import to.valreza.android.utils.OnlyNetworkSourceFactory

class RetryListingAction(private val sourceFactory: OnlyNetworkSourceFactory<BucketItem>) :
    () -> Unit {
    override fun invoke(): Unit {
        this.sourceFactory.sourceLiveData.value?.retry()
    }
}
