/*
 * Joins two sources, in order, into a (followed, profile) pair; the first source must hold a
 * Boolean, while the profile may be null.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData

import to.valreza.android.model.Profile
import to.valreza.android.utils.JoinedLiveData

class FollowProfileLiveData(sources: List<LiveData<*>>) : JoinedLiveData<Pair<Boolean, Profile?>>(sources) {
    override fun combine(values: List<Any?>): Pair<Boolean, Profile?> {
        val followed = values[0] as Boolean
        val profile = values[1] as Profile?
        return Pair(followed, profile)
    }
}
