/*
 * Offers four navigation actions without arguments out of the creator-setting home screen, one for
 * each setup task: profile editor, post editor, membership plan generator and welcome message
 * editor. Each returns an ActionOnlyNavDirections that holds just the action resource ID, so its
 * argument Bundle is empty.
 */
package to.valreza.android.ui.quareLin.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

class QuareLinHomeDirections {
    companion object {
        fun toProfileEditor(): NavDirections =
                ActionOnlyNavDirections(R.id.action_quareLinHome_to_quareLinProfileEditor)

        fun toPostEditor(): NavDirections =
                ActionOnlyNavDirections(R.id.action_quareLinHome_to_quareLinPostEditor)

        fun toMembershipGenerator(): NavDirections =
                ActionOnlyNavDirections(R.id.action_quareLinHome_to_quareLinMembershipGenerator)

        fun toWelcomeMessageEditor(): NavDirections =
                ActionOnlyNavDirections(R.id.action_quareLinHome_to_quareLinWelcomeMessageEditor)
    }
}
