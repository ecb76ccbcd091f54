/*
 * Joins a profile source and a screening-info source into one Pair value.
 */
package to.valreza.android.ui.alarm

import androidx.lifecycle.LiveData
import to.valreza.android.model.Profile
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.utils.JoinedLiveData

class ProfileScreeningInfoLiveData(sources: List<LiveData<*>>) : JoinedLiveData<Any?>(sources) {
    override fun combine(values: List<Any?>): Any? {
        // The profile may be null; a null screening info fails the cast on the next line.
        val profile = values[0] as Profile?
        val screeningInfo = values[1] as ScreeningInfo

        return profile to screeningInfo
    }
}
