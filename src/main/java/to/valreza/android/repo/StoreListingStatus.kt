/*
 * Turns a pair of the initial-load network state and the zero-loaded status into one
 * ListingStatus. It hands only the network state's status to ListingStatusResolver.
 */
package to.valreza.android.repo

import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.resolveStatus

internal object StoreListingStatus : (Pair<NetworkState, ListingZeroLoadedStatus>) -> ListingStatus {
    override fun invoke(pair: Pair<NetworkState, ListingZeroLoadedStatus>): ListingStatus {
        // The pair's first element is the initial-load state and its second is the zero-loaded
        // status.
        val (initialLoadStatus, zeroLoadedStatus) = pair
        return resolveStatus(initialLoadStatus.status, zeroLoadedStatus)
    }
}
