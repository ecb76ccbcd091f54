/*
 * Combines a network state and a zero-loaded status into one ListingStatus. The network state's
 * status and the zero-loaded status are passed to ListingStatusResolver.resolveStatus.
 */
package to.valreza.android.repo

import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.resolveStatus

internal object ListingStatusMapper : (Pair<NetworkState, ListingZeroLoadedStatus>) -> ListingStatus {

    override operator fun invoke(input: Pair<NetworkState, ListingZeroLoadedStatus>): ListingStatus {
        val (networkState, zeroLoadedStatus) = input
        return resolveStatus(networkState.status, zeroLoadedStatus)
    }
}
