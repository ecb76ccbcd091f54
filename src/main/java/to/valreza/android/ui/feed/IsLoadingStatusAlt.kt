/*
 * Reports true only for the LOADING status; every other listing status yields false.
 */
package to.valreza.android.ui.feed

import to.valreza.android.utils.ListingStatus

private object IsLoadingStatusAlt : (ListingStatus) -> Boolean {
    override fun invoke(loadingStatus: ListingStatus): Boolean =
        loadingStatus == ListingStatus.LOADING
}
