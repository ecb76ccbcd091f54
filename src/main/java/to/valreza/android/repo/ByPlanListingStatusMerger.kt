/*
 * Combines the network state and the zero-loaded status of the by-plan listing into one
 * ListingStatus. One observer watches each source, and both reach this merger, which lets them
 * share the loaded flag and set the output.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import to.valreza.android.utils.LambdaObserver
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState

class ByPlanListingStatusMerger(networkState: LiveData<NetworkState>, zeroLoadedStatus: LiveData<ListingZeroLoadedStatus>): MediatorLiveData<ListingStatus>() {
    // Shared state for the source observers
    var loaded: Boolean = false

    init {
        addSource(networkState, LambdaObserver(
                ByPlanNetworkStateObserverFn(this)
        ))

        // The zero-loaded observer also receives the network state source, so it can look at that
        // value when the zero-loaded status changes.
        addSource(zeroLoadedStatus, LambdaObserver(
                ByPlanZeroLoadedObserverFn(this, networkState)
        ))
    }

}

internal class ByPlanNetworkStateObserverFn(private val merger: ByPlanListingStatusMerger) : (NetworkState) -> Unit {
    override fun invoke(state: NetworkState) {
        merger.loaded = merger.onListingNetworkState(state) || merger.loaded
    }
}

internal class ByPlanZeroLoadedObserverFn(
    private val merger: ByPlanListingStatusMerger,
    private val networkState: LiveData<NetworkState>
) : (ListingZeroLoadedStatus) -> Unit {
    override fun invoke(status: ListingZeroLoadedStatus) {
        merger.loaded = merger.onListingZeroLoaded(status, networkState) || merger.loaded
    }
}
