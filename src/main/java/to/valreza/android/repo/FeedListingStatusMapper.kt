/*
 * Turns a pair holding the latest network state and the zero-loaded status into one listing status
 * by passing the state's status and the zero-loaded status to ListingStatusResolver.
 */
package to.valreza.android.repo

import kotlin.Pair
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.resolveStatus

object FeedListingStatusMapper : (Pair<NetworkState, ListingZeroLoadedStatus>) -> ListingStatus {
    override fun invoke(
        pair: Pair<NetworkState, ListingZeroLoadedStatus>
    ): ListingStatus {
        return resolveStatus(
            pair.first.status,
            pair.second
        )
    }
}
