/*
 * Turns a paired network state and zero-loaded status into one ListingStatus.
 */
package to.valreza.android.repo

import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.ListingStatusResolver
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState

internal object ListingStatusMapper :
        (Pair<NetworkState, ListingZeroLoadedStatus>) -> ListingStatus {
    /**
     * Only the network state's status field reaches the resolver.
     */
    override fun invoke(pair: Pair<NetworkState, ListingZeroLoadedStatus>): ListingStatus =
            ListingStatusResolver.resolveStatus(pair.first.status, pair.second)
}
