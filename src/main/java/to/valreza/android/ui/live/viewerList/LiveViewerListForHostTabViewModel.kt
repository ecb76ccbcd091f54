/*
 * Builds one paged viewer listing from the live repository for a single host tab when the
 * view-model is created. It exposes that listing's paged list, plus loading and empty flags
 * derived from its status.
 */
package to.valreza.android.ui.live.viewerList

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.map
import kotlinx.coroutines.SupervisorJob
import to.valreza.android.model.LiveStreamTarget
import to.valreza.android.model.LiveStreamWatcherState
import to.valreza.android.model.LiveViewerListing
import to.valreza.android.repo.LiveRepository
import to.valreza.android.utils.ListingStatus

class LiveViewerListForHostTabViewModel(
    app: Application,
    liveId: String,
    target: LiveStreamTarget,
    listType: LiveViewerListForHostType
) : AndroidViewModel(app) {
    companion object {
        private const val TAG = "LiveViewerListForHostTabVM"
    }

    private val repository: LiveRepository = LiveRepository.getInstance()


    /**
     * The request depends on the target. For ALL, the state is always JOINED and isSubscriber is
     * true; isAlreadyWatching is true only for WATCHER, so OBSERVER gives false. For SUBSCRIBER,
     * the SUBSCRIBER type asks for JOINED and every other type asks for OBSERVING, while
     * isSubscriber is false and isAlreadyWatching is null. Each branch hands the repository a new
     * SupervisorJob.
     */
    private val listing: LiveViewerListing = when (target) {
        LiveStreamTarget.ALL -> {
            repository.getLiveViewerListing(
                liveId = liveId,
                watcherState = LiveStreamWatcherState.JOINED,
                filterMembership = target == LiveStreamTarget.ALL,
                hasMembership = if (target == LiveStreamTarget.ALL) listType == LiveViewerListForHostType.WATCHER else null,
                supervisor = SupervisorJob()
            )
        }

        LiveStreamTarget.SUBSCRIBER -> {
            val state = if (listType == LiveViewerListForHostType.SUBSCRIBER) {
                LiveStreamWatcherState.JOINED
            } else {
                LiveStreamWatcherState.OBSERVING
            }
            repository.getLiveViewerListing(
                liveId = liveId,
                watcherState = state,
                filterMembership = target == LiveStreamTarget.ALL,
                hasMembership = if (target == LiveStreamTarget.ALL) listType == LiveViewerListForHostType.WATCHER else null,
                supervisor = SupervisorJob()
            )
        }
    }

    val pagedList = listing.listing.pagedList
    /**
     * These are LiveData mapped from listingStatus. Each flag is true only for its own status, so
     * any other status, such as a failure, leaves both false.
     */
    val isLoading = listing.listingStatus.map {
        it == ListingStatus.LOADING
    }
    val isEmpty = listing.listingStatus.map {
        it == ListingStatus.SUCCESS_EMPTY
    }
}
