/*
 * Pairs a Boolean with a PostAccessTier by position; both casts are non-nullable, so a null in
 * either slot throws a cast exception.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.model.PostAccessTier
import to.valreza.android.utils.JoinedLiveData

class AccessTierStateLiveData(sources: List<LiveData<*>>) : JoinedLiveData<Pair<Boolean, PostAccessTier>>(sources) {
    override fun combine(values: List<Any?>): Pair<Boolean, PostAccessTier> {
        val isBlocked = values[0] as Boolean
        val postAccessTier = values[1] as PostAccessTier
        return isBlocked to postAccessTier
    }
}
