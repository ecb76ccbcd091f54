/*
 * Joins two Boolean sources into a Pair in list order, which is the shape
 * NewPostNoticeBothPredicate reads.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.utils.JoinedLiveData

class BooleanPairLiveData(list: List<LiveData<*>>) : JoinedLiveData<Any?>(list) {
    override fun combine(values: List<*>): Any? {
        val readingPost = values[0] as Boolean
        val displayingNotice = values[1] as Boolean
        return readingPost to displayingNotice
    }
}
