/*
 * Joins two LiveData sources into a Pair of Booleans, cast by position; a null or non-Boolean
 * value makes the cast throw.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.utils.JoinedLiveData

class PairBooleanCombiner(entities: List<LiveData<*>>) : JoinedLiveData<Pair<Boolean, Boolean>>(entities) {
    override fun combine(values: List<*>): Pair<Boolean, Boolean> {
        return Pair(values[0] as Boolean, values[1] as Boolean)
    }
}
