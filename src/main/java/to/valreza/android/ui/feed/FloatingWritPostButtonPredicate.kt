/*
 * Decides from a TripleLiveData value whether the button shows. This happens only when no event
 * was obtained, posting is allowed and the status is SUCCESS_NOT_EMPTY. For example, (false, true,
 * SUCCESS_NOT_EMPTY) gives true.
 */
package to.valreza.android.ui.feed

import to.valreza.android.utils.ListingStatus

private object FloatingWritPostButtonPredicate : (Triple<Boolean, Boolean, ListingStatus>) -> Boolean {
    override fun invoke(triple: Triple<Boolean, Boolean, ListingStatus>): Boolean {
        val (obtainedEvent,allowCreatePost, status) = triple
        return !obtainedEvent && allowCreatePost && status == ListingStatus.SUCCESS_NOT_EMPTY
    }
}
