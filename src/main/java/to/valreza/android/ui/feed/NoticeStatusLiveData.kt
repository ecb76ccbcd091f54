/*
 * Joins a ListingStatus source and a Boolean source into a Pair, in that order. This is the input
 * NewPostNoticePairPredicate reads.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.ListingStatus

class NoticeStatusLiveData(list: List<LiveData<*>>) : JoinedLiveData<Any?>(list) {
    override fun combine(values: List<*>): Any? {
        val status = values[0] as ListingStatus
        val flag = values[1] as Boolean
        return status to flag
    }
}
