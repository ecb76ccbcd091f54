/*
 * Merges two LiveData sources into one value that pairs the network state with the zero-loaded
 * status.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState

class NetworkZeroLoadedJoiner(sources: List<LiveData<*>>): JoinedLiveData<Any?>(sources) {
    /**
     * The source list order must match: slot 0 must be a NetworkState and slot 1 a
     * ListingZeroLoadedStatus, and a null or another type in either slot makes the cast throw.
     */
    override fun combine(values: List<Any?>): Any? {
        return (values[0] as NetworkState) to // The network state
                (values[1] as ListingZeroLoadedStatus) // The zero-loaded status
    }
}
