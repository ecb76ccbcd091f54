/*
 * Joins four LiveData sources by position into three non-null Booleans and a nullable String, the
 * Quadruple shape LinkVisibilityUpdater takes.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.Quadruple

class QuadBooleanCombiner(entities: List<LiveData<*>>) : JoinedLiveData<Quadruple<Boolean, Boolean, Boolean, String?>>(entities) {
    override fun combine(values: List<*>): Quadruple<Boolean, Boolean, Boolean, String?> {
        return Quadruple(
            values[0] as Boolean,
            values[1] as Boolean,
            values[2] as Boolean,
            values[3] as String?
        )
    }
}
