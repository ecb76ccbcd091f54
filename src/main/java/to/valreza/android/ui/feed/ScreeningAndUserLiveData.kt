/*
 * Joins two LiveData sources into one Pair of ScreeningInfo and AuthUser; the list must hold the
 * screening source first and the user second, because combine casts by position.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.model.AuthUser
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.utils.JoinedLiveData

private class ScreeningAndUserLiveData(list: List<LiveData<*>>) : JoinedLiveData<Any?>(list) {
    override fun combine(values: List<Any?>): Any? {

        val screeningInfo: ScreeningInfo = values[0] as ScreeningInfo
        val authUser: AuthUser = values[1] as AuthUser

        return Pair(screeningInfo, authUser)
    }
}
