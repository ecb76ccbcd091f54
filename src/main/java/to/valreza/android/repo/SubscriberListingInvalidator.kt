/*
 * Makes the subscriber listing reload from scratch, marking its zero-loaded status as loading
 * first.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData
import to.valreza.android.model.SubscriberListItem
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.OnlyNetworkSourceFactory

class SubscriberListingInvalidator(
        private val zeroLoadedStatus: MutableLiveData<ListingZeroLoadedStatus>,
        private val sourceFactory: OnlyNetworkSourceFactory<SubscriberListItem>
): () -> Unit {
    override fun invoke() {
        // Posting LOADING before invalidating clears the earlier empty or non-empty result; if no
        // source exists yet, only this post happens.
        zeroLoadedStatus.postValue(ListingZeroLoadedStatus.LOADING)
        sourceFactory.sourceLiveData.value?.invalidate()
    }
}
