/*
 * Merges the bucket-item and trending listing statuses into one ListingStatus stream. Each source
 * gets its own handler, and both handlers write to this mediator and share its
 * pendingResetRefreshState flag.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import to.valreza.android.utils.LambdaObserver
import to.valreza.android.utils.ListingStatus

class BucketListingStatusMediator(
    bucketItemListingStatus: LiveData<ListingStatus>,
    trendingListingStatus: LiveData<ListingStatus>
) : MediatorLiveData<ListingStatus>() {

    // Shared by both source observers
    var pendingResetRefreshState: Boolean = false

    init {
        addSource(
            bucketItemListingStatus,
            LambdaObserver(BucketItemListingStatusObserver(this))
        )
        // The trending handler is also given the bucket-item source LiveData.
        addSource(
            trendingListingStatus,
            LambdaObserver(
                TrendingListingStatusObserver(
                    this,
                    bucketItemListingStatus
                )
            )
        )
    }
}
