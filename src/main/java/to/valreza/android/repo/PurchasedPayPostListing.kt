/*
 * Publishes a ListingStatus built from two LiveData inputs, a network state and a zero-loaded
 * status.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import to.valreza.android.utils.LambdaObserver
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState

class PurchasedPayPostListing(data: LiveData<NetworkState?>, zeroLoadedStatus: LiveData<ListingZeroLoadedStatus?>) : MediatorLiveData<ListingStatus>() {

    var enabled = false

    init {
        addSource(data, LambdaObserver(networkStateUpdater(this)))
        // Unlike the network updater, the zero-loaded updater also gets the network state source.
        addSource(zeroLoadedStatus, LambdaObserver(zeroLoadedStatusUpdater(this, data)))
    }
}

internal fun networkStateUpdater(listing: PurchasedPayPostListing): (NetworkState?) -> Unit = { state ->
    listing.enabled = listing.onListingNetworkState(state) || listing.enabled
}

internal fun zeroLoadedStatusUpdater(
    listing: PurchasedPayPostListing,
    data: LiveData<NetworkState?>
): (ListingZeroLoadedStatus?) -> Unit = { status ->
    listing.enabled = listing.onListingZeroLoaded(status, data) || listing.enabled
}
