/*
 * Supplies the data for one live stream's viewer list screen. The title is built from the passed
 * watcher count, and the paged list holds the repository's watchers in the JOINED state. The
 * loading and empty flags are derived from the listing status.
 */
package to.valreza.android.ui.live.viewerList

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.map
import kotlinx.coroutines.SupervisorJob
import to.valreza.android.R
import to.valreza.android.model.LiveStreamWatcherState
import to.valreza.android.repo.LiveRepository
import to.valreza.android.utils.ListingStatus

@StabilityInferred(parameters = 0)
class LiveViewerListViewModel(
    app: Application,
    liveId: String,
    watcherCount: String
) : AndroidViewModel(app) {
    companion object {
        const val TAG = "LiveViewerListVM"
    }

    private val repository = LiveRepository.getInstance()

    val title: String = app.getString(R.string.live_viewer_list_title_v2, watcherCount)

    private val watchers = repository.getLiveViewerListing(liveId, LiveStreamWatcherState.JOINED, supervisor = SupervisorJob())

    val watcherListItems = watchers.listing.pagedList
    /**
     * Both flags map the same status, so at most one is true; any other status leaves both false.
     */
    val isLoading = watchers.listingStatus.map { it == ListingStatus.LOADING }
    val isListEmpty = watchers.listingStatus.map { it == ListingStatus.SUCCESS_EMPTY }
}
