/*
 * Pairs the signed-in user's locale with the other user's profile locale, in the order of the
 * source list.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.model.AuthUser
import to.valreza.android.model.Profile
import to.valreza.android.utils.JoinedLiveData

/**
 * Joins [AuthUser.locale] with the other user's [Profile.locale].
 */
class UserLocaleLiveData(
    other: List<LiveData<*>>
) : JoinedLiveData<Pair<LocaleTag?, LocaleTag?>>(other) {
    /**
     * A missing profile gives a null second locale.
     */
    override fun combine(values: List<*>): Pair<LocaleTag?, LocaleTag?> {
        return (values[0] as AuthUser).locale to (values[1] as Profile?)?.locale
    }
}
