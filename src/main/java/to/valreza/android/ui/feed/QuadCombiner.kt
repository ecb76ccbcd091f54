/*
 * Joins four LiveData sources into one typed Quadruple, cast by list position: a Boolean, then
 * three nullable Ints.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.Quadruple

class QuadCombiner(entities: List<LiveData<*>>) : JoinedLiveData<Quadruple<Boolean, Int?, Int?, Int?>>(entities) {
    override fun combine(values: List<*>): Quadruple<Boolean, Int?, Int?, Int?> {
        // A value of the wrong type, or a null in the first slot, makes its cast throw.
        return Quadruple(
            values[0] as Boolean,
            values[1] as Int?,
            values[2] as Int?,
            values[3] as Int?
        )
    }
}
