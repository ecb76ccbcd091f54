/*
 * Derives a ListingStatus for the store listing from the network state and the zero-loaded status.
 * Each input has its own observer that holds this mediator. The second observer also receives the
 * network state LiveData.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState

class StoreListingMediator(
        networkState: LiveData<NetworkState>,
        zeroLoadedStatus: LiveData<ListingZeroLoadedStatus>
) : MediatorLiveData<ListingStatus>() {
    /**
     * Starts false, and this class never changes it, so any update comes from code holding the
     * mediator.
     */
    var ready = false

    init {
        val networkFirstObserver = StoreListingFirstObserver(this)

        // MediatorLiveData forwards source changes only while this mediator has active observers.
        addSource(networkState, Observer(networkFirstObserver))

        val networkSecondObserver = StoreListingSecondObserver(
                mediator = this,
                networkState = networkState
        )
        addSource(zeroLoadedStatus, Observer(networkSecondObserver))
    }
}

internal class StoreListingFirstObserver(private val mediator: StoreListingMediator) : (NetworkState) -> Unit {
    override fun invoke(state: NetworkState) {
        mediator.ready = mediator.onListingNetworkState(state) || mediator.ready
    }
}

internal class StoreListingSecondObserver(
    private val mediator: StoreListingMediator,
    private val networkState: LiveData<NetworkState>
) : (ListingZeroLoadedStatus) -> Unit {
    override fun invoke(status: ListingZeroLoadedStatus) {
        mediator.ready = mediator.onListingZeroLoaded(status, networkState) || mediator.ready
    }
}
