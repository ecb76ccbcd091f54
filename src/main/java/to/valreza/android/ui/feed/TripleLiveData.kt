/*
 * Joins three sources into a Triple of two Booleans and a ListingStatus, in list order. This is
 * the input shape that FloatingWritPostButtonPredicate destructures.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.ListingStatus

class TripleLiveData(list: List<LiveData<*>>) : JoinedLiveData<Any?>(list) {
    override fun combine(values: List<*>): Any? {
        val obtainedEvent = values[0] as Boolean
        val allowCreatePost = values[1] as Boolean
        val status = values[2] as ListingStatus
        return Triple(obtainedEvent, allowCreatePost, status)
    }
}
