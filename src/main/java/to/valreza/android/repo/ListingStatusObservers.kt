/*
 * The two observers behind each listing-status mediator that merges a paged list's network state
 * with its zero-loaded status work as PurchasedListingStatusLiveData's do: a load shows LOADING, a
 * success turns LOADING into SUCCESS_NOT_EMPTY and a failure shows FAILED; an empty first page
 * shows SUCCESS_EMPTY, a reset zero-loaded status LOADING, and a first page with items
 * SUCCESS_NOT_EMPTY only while the last network state is FAILED. Each returns true when it marks
 * the listing active (a load started, or a zero-loaded reset or empty result), for the mediator's
 * flag, which stays true once set.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.NetworkStatus

internal fun MediatorLiveData<ListingStatus>.onListingNetworkState(state: NetworkState?): Boolean {
    when (state?.status) {
        NetworkStatus.RUNNING -> postValue(ListingStatus.LOADING)
        NetworkStatus.SUCCESS -> if (value == ListingStatus.LOADING) {
            postValue(ListingStatus.SUCCESS_NOT_EMPTY)
        }
        NetworkStatus.FAILED -> postValue(ListingStatus.FAILED)
        null -> {
        }
    }
    return state?.status == NetworkStatus.RUNNING
}

internal fun MediatorLiveData<ListingStatus>.onListingZeroLoaded(
    status: ListingZeroLoadedStatus?,
    networkState: LiveData<out NetworkState?>
): Boolean {
    when (status) {
        ListingZeroLoadedStatus.LOADING -> postValue(ListingStatus.LOADING)
        ListingZeroLoadedStatus.ZERO_LOADED -> postValue(ListingStatus.SUCCESS_EMPTY)
        ListingZeroLoadedStatus.NOT_ZERO_LOADED -> if (networkState.value?.status == NetworkStatus.FAILED) {
            postValue(ListingStatus.SUCCESS_NOT_EMPTY)
        }
        null -> {
        }
    }
    return status == ListingZeroLoadedStatus.LOADING || status == ListingZeroLoadedStatus.ZERO_LOADED
}
