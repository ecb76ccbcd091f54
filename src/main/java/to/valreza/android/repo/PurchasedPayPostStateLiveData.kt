/*
 * Joins a network state and a zero-loaded status into one LiveData that emits both as a Pair.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState

internal class PurchasedPayPostStateLiveData(liveDataList: List<LiveData<*>>) : JoinedLiveData<Any?>(liveDataList) {
    /**
     * Relies on list order: index 0 must be the NetworkState source and index 1 the zero-loaded
     * source.
     */
    override fun combine(values: List<Any?>): Any? =
        Pair(values[0] as NetworkState?, values[1] as ListingZeroLoadedStatus?)
}
