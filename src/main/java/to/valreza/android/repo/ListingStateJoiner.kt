/*
 * Merges two LiveData sources into one pair of the network state and the zero-loaded status.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState

class ListingStateJoiner(sources: List<LiveData<*>>): JoinedLiveData<Any?>(sources) {
    /**
     * Slot 0 must hold a NetworkState and slot 1 a ListingZeroLoadedStatus, and a null or a wrong
     * type in either slot throws on the cast.
     */
    override fun combine(values: List<Any?>): Any? {
        return (values[0] as NetworkState) to // The network state
                (values[1] as ListingZeroLoadedStatus) // The zero-loaded status
    }
}
