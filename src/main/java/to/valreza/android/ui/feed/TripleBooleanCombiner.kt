/*
 * Joins three LiveData sources into a Triple of two Booleans and a nullable Boolean, cast by list
 * position.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.utils.JoinedLiveData

class TripleBooleanCombiner(entities: List<LiveData<*>>) : JoinedLiveData<Triple<Boolean, Boolean, Boolean?>>(entities) {
    override fun combine(values: List<*>): Triple<Boolean, Boolean, Boolean?> {
        // Only the third slot may be null; a null in either of the first two makes the cast throw.
        return Triple(
            values[0] as Boolean,
            values[1] as Boolean,
            values[2] as Boolean?
        )
    }
}
