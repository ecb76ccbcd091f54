/*
 * Reads a NoticeStatusLiveData pair and returns true only when the notice flag is set and the
 * status is anything other than LOADING.
 */
package to.valreza.android.ui.feed

import to.valreza.android.utils.ListingStatus

private object NewPostNoticePairPredicate : (Pair<ListingStatus, Boolean>) -> Boolean {
    override fun invoke(pair: Pair<ListingStatus, Boolean>): Boolean {
        val (status, displayingNotice) = pair
        return status != ListingStatus.LOADING && displayingNotice
    }
}
