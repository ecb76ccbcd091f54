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
