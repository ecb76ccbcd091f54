/*
 * Joins three LiveData sources into a Triple of ScreeningInfo and two flags, taken by position
 * from the joined values.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.utils.JoinedLiveData

class ScreeningStateCombiner(
    sources: MutableList<LiveData<*>>
) : JoinedLiveData<Any?>(sources) {
    override fun combine(values: List<Any?>): Any? {
        // All three casts are non-null, so a missing or mistyped value throws.
        return Triple(
            values[0] as ScreeningInfo,     // screeningInfo
            values[1] as Boolean,
            values[2] as Boolean
        )
    }
}
