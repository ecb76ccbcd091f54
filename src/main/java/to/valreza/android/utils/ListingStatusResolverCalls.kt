/*
 * ListingStatusResolver: the listing-status merge of ListingStatusResolver.kt called through an
 * object (ListingStatusResolver.resolveStatus(status, zeroLoaded)), as the repositories do.
 */
package to.valreza.android.utils

object ListingStatusResolver {
    fun resolveStatus(networkStatus: NetworkStatus, zeroLoadedStatus: ListingZeroLoadedStatus): ListingStatus =
        to.valreza.android.utils.resolveStatus(networkStatus, zeroLoadedStatus)
}
