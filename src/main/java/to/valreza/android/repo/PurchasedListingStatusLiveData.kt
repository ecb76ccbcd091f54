/*
 * Merges the purchased list's network state and zero-loaded status into one ListingStatus. Both
 * observers use postValue, so the newest post wins; the success check reads the status last
 * posted, so a post still pending counts.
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

    private var lastPosted: ListingStatus? = null

    override fun postValue(value: ListingStatus?) {
        lastPosted = value
        super.postValue(value)
    }

    init {
        addSource(networkStatus, Observer { networkState ->
            if (networkState.status == NetworkStatus.RUNNING) {
                active = true
            }
            when (networkState.status) {
                NetworkStatus.RUNNING -> postValue(ListingStatus.LOADING)
                // SUCCESS only turns LOADING into SUCCESS_NOT_EMPTY, so a SUCCESS_EMPTY or FAILED already shown
                // stays.
                NetworkStatus.SUCCESS -> if ((lastPosted ?: value) == ListingStatus.LOADING) {
                    postValue(ListingStatus.SUCCESS_NOT_EMPTY)
                }
                // Any FAILED replaces the current status, even SUCCESS_EMPTY.
                NetworkStatus.FAILED -> postValue(ListingStatus.FAILED)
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
                    postValue(ListingStatus.SUCCESS_EMPTY)
                }
                // NOT_ZERO_LOADED shows SUCCESS_NOT_EMPTY only while the last network state is FAILED. Otherwise the
                // network observer decides the status.
                ListingZeroLoadedStatus.NOT_ZERO_LOADED -> if (networkStatus.value?.status == NetworkStatus.FAILED) {
                    postValue(ListingStatus.SUCCESS_NOT_EMPTY)
                }
                else -> {
                }
            }
        })
    }
}
