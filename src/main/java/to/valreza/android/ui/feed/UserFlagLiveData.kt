/*
 * Joins two LiveData sources into one Pair of the current AuthUser and a Boolean flag, taken in
 * list order.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.model.AuthUser
import to.valreza.android.utils.JoinedLiveData

class UserFlagLiveData(list: List<LiveData<*>>) : JoinedLiveData<Any?>(list) {
    override fun combine(values: List<*>): Any? {
        // The sources must be given as user first and flag second, or these casts throw
        // ClassCastException.
        val user = values[0] as AuthUser
        val flag = values[1] as Boolean
        return user to flag
    }
}
