/*
 * Joins four LiveData sources into one Quadruple, so the sources must come in the order Boolean,
 * PostAccessTier, ScreeningInfo, Boolean.
 */
package to.valreza.android.ui.feed.wall.postList

import androidx.lifecycle.LiveData
import to.valreza.android.model.PostAccessTier
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.Quadruple

class PostStateCombiner(sources: List<LiveData<*>>) : JoinedLiveData<Quadruple<Boolean, PostAccessTier, ScreeningInfo, Boolean>>(sources) {
    /**
     * Each cast is unchecked, so a slot holding null or another type throws here.
     */
    override fun combine(values: List<Any?>): Quadruple<Boolean, PostAccessTier, ScreeningInfo, Boolean> {
        return Quadruple(
            values[0] as Boolean,
            values[1] as PostAccessTier,
            values[2] as ScreeningInfo,
            values[3] as Boolean
        )
    }
}
