/*
 * Joins a network state and a zero-loaded status into one pair for observers of both.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState

class StatusJoinerOne(inputs: List<LiveData<*>>) : JoinedLiveData<Pair<NetworkState, ListingZeroLoadedStatus>>(inputs) {
    override fun combine(values: List<*>): Pair<NetworkState, ListingZeroLoadedStatus>? {
        // Casts by position: the first value must be a NetworkState and the second a
        // ListingZeroLoadedStatus, or the cast throws.
        return (values[0] as NetworkState) to (values[1] as ListingZeroLoadedStatus)
    }
}
