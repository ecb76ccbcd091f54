/*
 * Turns the joined pair of network state and zero-loaded status for the by-plan listing into a
 * single ListingStatus.
 */
package to.valreza.android.repo

import kotlin.Pair
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.resolveStatus

object SubscriberByPlanListingStatusMapper: (Pair<NetworkState, ListingZeroLoadedStatus>) -> ListingStatus {
    override fun invoke(value: Pair<NetworkState, ListingZeroLoadedStatus>): ListingStatus {
        // Only the status field of NetworkState is passed on, so its other contents do not affect
        // the result.
        return resolveStatus(
                networkStatus = value.first.status,
                zeroLoadedStatus = value.second
        )
    }
}
