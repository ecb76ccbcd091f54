/*
 * Combines five sources, read by position, into the Quintuple that the post detail binder
 * destructures.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData

import to.valreza.android.model.PostAccessTier
import to.valreza.android.model.PostDetailItem
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.Quintuple

class PostDetailStateLiveData(sources: List<LiveData<*>>) : JoinedLiveData<Quintuple<Boolean, PostDetailItem?, PostAccessTier, ScreeningInfo, Boolean>>(sources) {
    override fun combine(values: List<Any?>): Quintuple<Boolean, PostDetailItem?, PostAccessTier, ScreeningInfo, Boolean> {
        // The casts fix the source order: indices 0 and 4 must be Booleans, and indices 2 and 3
        // must be non-null, otherwise the cast throws.
        val isLoading = values[0] as Boolean
        val detailItem = values[1] as PostDetailItem?
        val accessTier = values[2] as PostAccessTier
        val postScreeningInfo = values[3] as ScreeningInfo
        val isOwner = values[4] as Boolean
        return Quintuple(isLoading, detailItem, accessTier, postScreeningInfo, isOwner)
    }
}
