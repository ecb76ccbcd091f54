/*
 * Maps a joined pair of network state and zero-loaded status to one ListingStatus, using the
 * shared resolver.
 */
package to.valreza.android.repo

import kotlin.Pair
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.resolveStatus

object HistoryListingStatusMapper : (Pair<NetworkState, ListingZeroLoadedStatus>) -> ListingStatus {

    override fun invoke(pair: Pair<NetworkState, ListingZeroLoadedStatus>): ListingStatus {
        val (fetchStatus: NetworkState, loadedStatus: ListingZeroLoadedStatus) = pair

        // Only the status field of the NetworkState reaches the resolver, together with the
        // zero-loaded value.
        return resolveStatus(fetchStatus.status, loadedStatus)
    }
}
