/*
 * Combines the network state and the zero-loaded status into one ListingStatus. One observer
 * watches each source, and both reach this merger, which lets them share the loaded flag and set
 * the output.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import to.valreza.android.utils.LambdaObserver
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState

class ListingStatusMerger(networkState: LiveData<NetworkState>, zeroLoadedStatus: LiveData<ListingZeroLoadedStatus>): MediatorLiveData<ListingStatus>() {
    // Shared state for the source observers
    var loaded: Boolean = false

    init {
        addSource(networkState, LambdaObserver(
                NetworkStateObserverFn(this)
        ))

        // The zero-loaded observer also receives the network state source, so it can look at that
        // value when the zero-loaded status changes.
        addSource(zeroLoadedStatus, LambdaObserver(
                ZeroLoadedObserverFn(this, networkState)
        ))
    }

}

internal class NetworkStateObserverFn(private val merger: ListingStatusMerger) : (NetworkState) -> Unit {
    override fun invoke(state: NetworkState) {
        merger.loaded = merger.onListingNetworkState(state) || merger.loaded
    }
}

internal class ZeroLoadedObserverFn(
    private val merger: ListingStatusMerger,
    private val networkState: LiveData<NetworkState>
) : (ListingZeroLoadedStatus) -> Unit {
    override fun invoke(status: ListingZeroLoadedStatus) {
        merger.loaded = merger.onListingZeroLoaded(status, networkState) || merger.loaded
    }
}
