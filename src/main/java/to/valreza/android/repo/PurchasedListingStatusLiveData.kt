/*
 * Merges the purchased list's network state and zero-loaded status into one ListingStatus. Both
 * observers use postValue, so the newest post wins. A check of value can read an older status
 * while a post is still pending.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.NetworkStatus

class PurchasedListingStatusLiveData(networkStatus: LiveData<NetworkState>, zeroLoaded: LiveData<ListingZeroLoadedStatus>) : MediatorLiveData<ListingStatus>() {
    /**
     * Set to true by any load or zero-item result, and never set back to false in this class.
     */
    var active: Boolean = false

    init {
        addSource(networkStatus, Observer { networkState ->
            if (networkState.status == NetworkStatus.LOADING) {
                active = true
            }
            when (networkState.status) {
                NetworkStatus.LOADING -> postValue(ListingStatus.LOADING)
                // SUCCESS only turns LOADING into BODY, so a ZERO_ITEMS or ERROR already shown
                // stays.
                NetworkStatus.SUCCESS -> if (value == ListingStatus.LOADING) {
                    postValue(ListingStatus.BODY)
                }
                // Any ERROR replaces the current status, even ZERO_ITEMS.
                NetworkStatus.ERROR -> postValue(ListingStatus.ERROR)
                else -> {
                }
            }
        })

        addSource(zeroLoaded, Observer { zeroLoadedStatus ->
            when (zeroLoadedStatus) {
                ListingZeroLoadedStatus.LOADING -> {
                    postValue(ListingStatus.LOADING)
                    active = true
                }
                ListingZeroLoadedStatus.ZERO_LOADED -> {
                    active = true
                    postValue(ListingStatus.ZERO_ITEMS)
                }
                // HAS_ITEMS shows BODY only while the last network state is ERROR. Otherwise the
                // network observer decides the status.
                ListingZeroLoadedStatus.HAS_ITEMS -> if (networkStatus.value?.status == NetworkStatus.ERROR) {
                    postValue(ListingStatus.BODY)
                }
                else -> {
                }
            }
        })
    }
}
