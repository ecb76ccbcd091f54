/*
 * Merges a network status and a zero-loaded flag into one listing status; only success is split
 * further, and any status other than failure counts as loading.
 */
package to.valreza.android.utils

fun resolveStatus(
    networkStatus: NetworkStatus,
    zeroLoadedStatus: ListingZeroLoadedStatus
): ListingStatus {
    return when (networkStatus) {
        NetworkStatus.SUCCESS -> {
            when (zeroLoadedStatus) {
                ListingZeroLoadedStatus.ZERO_LOADED -> ListingStatus.SUCCESS_EMPTY
                else -> ListingStatus.SUCCESS_NOT_EMPTY
            }
        }
        NetworkStatus.FAILED -> ListingStatus.FAILED
        else -> ListingStatus.LOADING
    }
}
