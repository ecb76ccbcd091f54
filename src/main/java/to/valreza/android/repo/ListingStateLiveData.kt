/*
 * Joins a network-state source and a zero-loaded-status source into one pair value.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState

class ListingStateLiveData(
    sources: List<LiveData<*>>
) : JoinedLiveData<Any?>(sources) {
    /**
     * Sources must list NetworkState first and the status second, or these casts fail.
     */
    override fun combine(values: List<Any?>): Any? {
        return values[0] as NetworkState to values[1] as ListingZeroLoadedStatus
    }
}
