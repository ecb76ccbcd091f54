/*
 * Pairs the explore list's NetworkState with its ListingZeroLoadedStatus in one joined LiveData.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState

class ExploreStatusLiveData(sources: List<LiveData<*>>) : JoinedLiveData<Any?>(sources) {
    /**
     * Casts rely on source order: NetworkState first, ListingZeroLoadedStatus second; any other
     * order throws.
     */
    override fun combine(values: List<Any?>): Any? =
        Pair(
            values[0] as NetworkState,
            values[1] as ListingZeroLoadedStatus
        )
}
