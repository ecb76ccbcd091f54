/*
 * Turns the latest network state and empty-list flag into one pair for fetchBlockedUsersList. The
 * casts assume the sources are listed in that order.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState

internal class BlockedListingLiveData(
    liveData: List<LiveData<*>>
) : JoinedLiveData<Any?>(liveData) {
    override fun combine(args: List<Any?>): Any? {
        val networkState = args[0] as NetworkState
        val zeroLoaded = args[1] as ListingZeroLoadedStatus
        return networkState to zeroLoaded
    }
}
