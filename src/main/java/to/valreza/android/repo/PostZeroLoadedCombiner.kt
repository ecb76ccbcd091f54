/*
 * Pairs a NetworkState with a ListingZeroLoadedStatus: the first joined value must be the state
 * and the second the status, since a wrong type or a null fails the cast.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState

class PostZeroLoadedCombiner(sources: List<LiveData<*>>) : JoinedLiveData<Any?>(sources) {
    override fun combine(values: List<Any?>): Any? {
        return (values[0] as NetworkState) to (values[1] as ListingZeroLoadedStatus)
    }
}
