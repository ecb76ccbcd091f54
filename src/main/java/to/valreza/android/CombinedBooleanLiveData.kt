/*
 * Pairs the values of the first two Boolean LiveData sources into one Pair through JoinedLiveData.
 */
package to.valreza.android

import androidx.lifecycle.LiveData
import to.valreza.android.utils.JoinedLiveData

class CombinedBooleanLiveData(source: List<LiveData<Boolean>>) : JoinedLiveData<Pair<Boolean, Boolean>>(source) {
    override fun combine(values: List<Any?>): Pair<Boolean, Boolean> {
        // Needs at least two sources; any beyond index 1 are ignored.
        return (values[0] as Boolean) to (values[1] as Boolean)
    }
}
