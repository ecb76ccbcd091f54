/*
 * Maps a listing status to true only when it equals LOADING.
 */
package to.valreza.android.ui.feed

import to.valreza.android.utils.ListingStatus

private object IsLoadingStatus : (ListingStatus) -> Boolean {
    override fun invoke(loadingStatus: ListingStatus): Boolean =
        loadingStatus == ListingStatus.LOADING
}
