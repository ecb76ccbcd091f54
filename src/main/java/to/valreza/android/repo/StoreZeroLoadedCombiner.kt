/*
 * Joins network state and zero-loaded status into one pair, casting values[0] and values[1] in
 * that order; a null or mismatched value throws.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState

class StoreZeroLoadedCombiner(sources: List<LiveData<*>>) : JoinedLiveData<Any?>(sources) {
    override fun combine(values: List<Any?>): Any? {
        return (values[0] as NetworkState) to (values[1] as ListingZeroLoadedStatus)
    }
}
