/*
 * Function object turning a (NetworkState, ListingZeroLoadedStatus) pair, like those emitted by
 * the joined status LiveData classes, into one ListingStatus.
 */
package to.valreza.android.repo

import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.ListingStatusResolver
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState

object ListingStatusMapper :
    (Pair<NetworkState, ListingZeroLoadedStatus>) -> ListingStatus {

    override fun invoke(pairOfStatus: Pair<NetworkState, ListingZeroLoadedStatus>): ListingStatus {
        val networkState = pairOfStatus.first
        val zeroLoadedStatus = pairOfStatus.second
        // Only the network state's status field is passed on; the decision rules live in
        // ListingStatusResolver.
        return ListingStatusResolver.resolveStatus(
            networkState.status,
            zeroLoadedStatus
        )
    }
}
