/*
 * Combines the purchased product list's network state and zero-loaded status into one LiveData
 * emitting a Pair.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState

internal class PurchasedProductStateLiveData constructor(liveDataList: List<LiveData<*>>) : JoinedLiveData<Any?>(liveDataList) {
    /**
     * Sources must be passed in order: NetworkState first, then ListingZeroLoadedStatus.
     */
    override fun combine(values: List<Any?>): Any? =
        Pair(values[0] as NetworkState?, values[1] as ListingZeroLoadedStatus?)
}
