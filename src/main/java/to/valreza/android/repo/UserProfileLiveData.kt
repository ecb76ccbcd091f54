/*
 * Joins a list of LiveData sources into an AuthUser and Profile pair; the first source must carry
 * the user and the second the profile.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.model.AuthUser
import to.valreza.android.model.Profile
import to.valreza.android.utils.JoinedLiveData

class UserProfileLiveData(list: List<LiveData<*>>) : JoinedLiveData<Any?>(list) {

    override fun combine(values: List<Any?>): Any? {
        val user: AuthUser? = values[0] as AuthUser?
        val profile: Profile? = values[1] as Profile?
        return user to profile
    }
}
