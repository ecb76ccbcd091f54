/*
 * Joins two LiveData sources into one value holding a profile and a gift as a Pair.
 */
package to.valreza.android.ui.alarm

import androidx.lifecycle.LiveData
import to.valreza.android.model.Gift
import to.valreza.android.model.Profile
import to.valreza.android.utils.JoinedLiveData

class ProfileGiftLiveData(sources: List<LiveData<*>>) : JoinedLiveData<Any?>(sources) {
    override fun combine(values: List<Any?>): Any? {
        // The profile may be null; a null gift fails the cast on the next line.
        val profile = values[0] as Profile?
        val gift = values[1] as Gift

        return profile to gift
    }
}
