/*
 * Turns the two latest values, a Boolean then a TranslationState, into one Pair, so the source
 * list order must match.
 */
package to.valreza.android.ui.membership.select_dialog

import androidx.lifecycle.LiveData
import to.valreza.android.model.TranslationState
import to.valreza.android.utils.JoinedLiveData

class PlanStateJoinedLiveData(liveDataList: List<LiveData<*>>) : JoinedLiveData<Any>(liveDataList) {
    override fun combine(values: List<Any?>): Any? {
        val translatable = values[0] as Boolean
        val state = values[1] as TranslationState
        return translatable to state
    }
}
