/*
 * Refreshes a post listing. It posts LOADING to the zero-loaded status first, which can be done
 * from any thread, and then invalidates the current data source. If no source exists yet, only the
 * status changes.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData
import to.valreza.android.model.PostListItem
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.OnlyNetworkSourceFactory

class PostListingRefreshAction(
    private val zeroLoadedStatus: MutableLiveData<ListingZeroLoadedStatus>,
    private val sourceFactory: OnlyNetworkSourceFactory<PostListItem>
) : () -> Unit {
    override operator fun invoke() {
        zeroLoadedStatus.postValue(ListingZeroLoadedStatus.LOADING)
        sourceFactory.sourceLiveData.value?.invalidate()
    }
}
