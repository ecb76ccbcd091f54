/*
 * Pairs a NetworkState with a ListingZeroLoadedStatus by extending JoinedLiveData, so
 * ListingStatusCombiner can turn the pair into one ListingStatus.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState

/**
 * NetworkState と ListingZeroLoadedStatus の値を JoinedLiveData を使用して Pair に組み合わせる。
 * ListingStatus を決定するロジックは ListingStatusCombiner が担う。
 */
class ListingStatusJoiner(data: List<LiveData<*>>) : JoinedLiveData<Pair<NetworkState, ListingZeroLoadedStatus>>(data) {
    override fun combine(values: List<*>): Pair<NetworkState, ListingZeroLoadedStatus>? {
        // Reads by position, so the data list must hold the network-state LiveData first and the
        // zero-loaded LiveData second.
        return (values[0] as NetworkState) to (values[1] as ListingZeroLoadedStatus)
    }
}
