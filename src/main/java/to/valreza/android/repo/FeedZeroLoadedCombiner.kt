/*
 * Turns the first two joined values into a NetworkState and ListingZeroLoadedStatus pair; any
 * other order, a null or a wrong type fails the cast.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState

class FeedZeroLoadedCombiner(sources: List<LiveData<*>>) : JoinedLiveData<Any?>(sources) {
    override fun combine(values: List<Any?>): Any? {
        return (values[0] as NetworkState) to (values[1] as ListingZeroLoadedStatus)
    }
}
