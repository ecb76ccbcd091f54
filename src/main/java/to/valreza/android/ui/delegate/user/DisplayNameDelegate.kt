/*
 * Chooses the name shown for a profile: a localized unknown-user text when the profile is deleted,
 * otherwise the profile's own name.
 */
package to.valreza.android.ui.delegate.user

import javax.inject.Inject
import app.resources.StringResolver
import to.valreza.android.R
import to.valreza.android.model.Profile

class DisplayNameDelegate @Inject constructor(
    private val getStringUseCase: StringResolver,
) {
    fun displayNameOf(
        profile: Profile,
    ): String {
        // A deleted profile's stored name is never returned.
        return if (profile.deleted) {
            getStringUseCase.formatString(R.string.text_unknown_user)
        } else {
            profile.name
        }
    }
}
