/*
 * Refresh handler for the live viewer list that resets the shared zero-loaded flag and invalidates
 * the current paging source.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData
import to.valreza.android.model.LiveViewerListItem
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.OnlyNetworkSourceFactory

internal class LiveViewerRefreshAction(
    private val zeroLoadedStatus: MutableLiveData<ListingZeroLoadedStatus>,
    private val sourceFactory: OnlyNetworkSourceFactory<LiveViewerListItem>
) : () -> Unit {
    override fun invoke() {
        // LOADING is posted first so an earlier ZERO_LOADED does not linger while the new load
        // runs.
        zeroLoadedStatus.postValue(ListingZeroLoadedStatus.LOADING)

        // With no source created yet, the call is skipped.
        sourceFactory.sourceLiveData.value?.invalidate()
    }
}
