/*
 * Pairs the detail item with its screening info, taken from two sources in that order.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData

import to.valreza.android.model.PostDetailItem
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.utils.JoinedLiveData

class ItemScreeningLiveData(sources: List<LiveData<*>>) : JoinedLiveData<Pair<PostDetailItem?, ScreeningInfo?>>(sources) {
    override fun combine(values: List<Any?>): Pair<PostDetailItem?, ScreeningInfo?> {
        // The item may be null, but a null screening value fails the non-null cast, even though
        // the pair type allows null.
        val detailItem = values[0] as PostDetailItem?
        val postScreeningInfo = values[1] as ScreeningInfo
        return Pair(detailItem, postScreeningInfo)
    }
}
