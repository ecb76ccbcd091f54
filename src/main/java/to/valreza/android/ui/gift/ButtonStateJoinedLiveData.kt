/*
 * Turns the two joined values, gift-selected then busy, into a Pair; the source order must match
 * these casts.
 */
package to.valreza.android.ui.gift

import androidx.lifecycle.LiveData
import to.valreza.android.utils.JoinedLiveData

class ButtonStateJoinedLiveData(
    sources: List<LiveData<*>>
) : JoinedLiveData<Any?>(sources) {

    override fun combine(values: List<Any?>): Any? {
        val isGiftSelected = values[0] as Boolean
        val isBusy = values[1] as Boolean
        return Pair(isGiftSelected, isBusy)
    }
}
