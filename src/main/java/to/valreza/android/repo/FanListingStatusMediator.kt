/*
 * Combines fan-list and trending listing statuses into one ListingStatus stream through two
 * handlers that both update this mediator and its shared pendingResetRefreshState flag.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import to.valreza.android.utils.LambdaObserver
import to.valreza.android.utils.ListingStatus

class FanListingStatusMediator(
    fanListListingStatus: LiveData<ListingStatus>,
    trendListingStatus: LiveData<ListingStatus>
) : MediatorLiveData<ListingStatus>() {
    // Shared by both source observers
    var pendingResetRefreshState: Boolean = false

    init {
        addSource(fanListListingStatus, LambdaObserver(FanListStatusHandler(this)))
        // The trending handler also receives the fan-list source.
        addSource(
            trendListingStatus,
            LambdaObserver(TrendingFanListStatusHandler(this, fanListListingStatus))
        )
    }
}
