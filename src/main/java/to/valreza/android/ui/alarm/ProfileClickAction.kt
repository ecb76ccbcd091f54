/*
 * Default profile-tap action: starts the activity from the profile intent that IntentUtils builds.
 */
package to.valreza.android.ui.alarm

import android.content.Context
import to.valreza.android.model.Profile
import to.valreza.android.utils.IntentUtils

object ProfileClickAction : (Context, Profile) -> Unit {
    override operator fun invoke(c: Context, profile: Profile) {
        c.startActivity(IntentUtils.getInstance().getProfileIntent(c, profile))
    }
}
