/*
 * Joins a network-state source and a zero-loaded source into one LiveData whose value pairs their
 * latest values.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState

class CombinedBucketStatusLiveData(sources: List<LiveData<*>>) : JoinedLiveData<Any?>(sources) {
    /**
     * Source order matters: index 0 must carry NetworkState and index 1 ListingZeroLoadedStatus,
     * or these casts fail.
     */
    override fun combine(values: List<Any?>): Any? =
        Pair(
            values[0] as NetworkState,
            values[1] as ListingZeroLoadedStatus
        )
}
