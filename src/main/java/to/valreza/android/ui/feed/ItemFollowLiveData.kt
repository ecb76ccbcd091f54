/*
 * Pairs the optional detail item with the followed flag, taken from two sources in that order; the
 * flag's cast rejects null.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData

import to.valreza.android.model.PostDetailItem
import to.valreza.android.utils.JoinedLiveData

class ItemFollowLiveData(sources: List<LiveData<*>>) : JoinedLiveData<Pair<PostDetailItem?, Boolean?>>(sources) {
    override fun combine(values: List<Any?>): Pair<PostDetailItem?, Boolean?> {
        val detailItem = values[0] as PostDetailItem?
        val followed = values[1] as Boolean
        return Pair(detailItem, followed)
    }
}
