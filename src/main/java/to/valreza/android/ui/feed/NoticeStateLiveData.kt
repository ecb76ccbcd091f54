/*
 * Joins four sources into a Quadruple of a ListingStatus followed by three Booleans, in list
 * order. This matches the input that NewPostNoticeStatePredicate destructures.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.Quadruple

class NoticeStateLiveData(list: List<LiveData<*>>) : JoinedLiveData<Any?>(list) {
    override fun combine(values: List<*>): Any? {
        // If a source at any index holds a different type, its cast throws ClassCastException, so
        // the order of the sources must not change.
        val status = values[0] as ListingStatus
        val hasNewPost = values[1] as Boolean
        val readingPost = values[2] as Boolean
        val displayingNotice = values[3] as Boolean
        return Quadruple(status, hasNewPost, readingPost, displayingNotice)
    }
}
