/*
 * Reads a NoticeStateLiveData quadruple and returns true when the status is not LOADING and at
 * least one of the three flags is set.
 */
package to.valreza.android.ui.feed

import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.Quadruple

private object NewPostNoticeStatePredicate : (Quadruple<ListingStatus, Boolean, Boolean, Boolean>) -> Boolean {
    override fun invoke(quad: Quadruple<ListingStatus, Boolean, Boolean, Boolean>): Boolean {
        val (status, hasNewPost, readingPost, displayingNotice) = quad
        // For example, (SUCCESS_NOT_EMPTY, false, false, true) gives true, but (LOADING, true,
        // true, true) gives false.
        return status != ListingStatus.LOADING && (hasNewPost || readingPost || displayingNotice)
    }
}
