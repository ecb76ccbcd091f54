/*
 * Function object that maps the pair produced by ListingStatusJoiner to one ListingStatus.
 */
package to.valreza.android.repo

import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.resolveStatus

internal object ListingStatusCombiner : (Pair<NetworkState, ListingZeroLoadedStatus>) -> ListingStatus {
    override fun invoke(pair: Pair<NetworkState, ListingZeroLoadedStatus>): ListingStatus {
        // Passes only the status part of the NetworkState; ListingStatusResolver decides the
        // outcome.
        return resolveStatus(
            networkStatus = pair.first.status,
            zeroLoadedStatus = pair.second
        )
    }
}
