/*
 * Merges the history list's network state and zero-loaded status into one ListingStatus. Both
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

class HistoryListingStatusLiveData(networkStatus: LiveData<NetworkState>, zeroLoaded: LiveData<ListingZeroLoadedStatus>): MediatorLiveData<ListingStatus>() {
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
                NetworkStatus.LOADING -> {
                    postValue(ListingStatus.LOADING)
                }
                // SUCCESS only turns LOADING into BODY, so ZERO_ITEMS or ERROR stays on screen.
                NetworkStatus.SUCCESS -> if (value == ListingStatus.LOADING) {
                    postValue(ListingStatus.BODY)
                }
                // An error after an empty result shows BODY instead of ERROR. For example,
                // ZERO_LOADED posts ZERO_ITEMS, and a later ERROR then reads ZERO_ITEMS and posts
                // BODY.
                NetworkStatus.ERROR -> if (value == ListingStatus.ZERO_ITEMS) {
                    postValue(ListingStatus.BODY)
                } else {
                    postValue(ListingStatus.ERROR)
                }
                else -> {}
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
                ListingZeroLoadedStatus.HAS_ITEMS ->
                    if (networkStatus.value?.status == NetworkStatus.ERROR) {
                        postValue(ListingStatus.BODY)
                    }
                else -> {}
            }
        })
    }
}
