/*
 * Acts as a no-argument callback that reloads the listing.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData
import to.valreza.android.api.model.FetchFansListResponseItem
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.OnlyNetworkSourceFactory

// Marks the listing as loading and invalidates the current data source so paging reloads from scratch.
internal class HomeRepositoryRefreshAction(
    private val zeroLoadedStatus:MutableLiveData<ListingZeroLoadedStatus>,
    private val sourceFactory: OnlyNetworkSourceFactory<FetchFansListResponseItem>
) : () -> Unit {
    override fun invoke() {
        // Posted first, so observers see LOADING even when no source exists yet.
        zeroLoadedStatus.postValue(ListingZeroLoadedStatus.LOADING)
        val source = sourceFactory.sourceLiveData.value
        // With no source yet, only the status changes.
        source?.invalidate()
    }
}
