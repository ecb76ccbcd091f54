/*
 * Provides navigation actions without arguments that leave the membership plan generator, toward
 * either the completion screen or the all-complete screen. Each wraps only an action resource ID.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

class MembershipPlanGeneratorDirections {
    companion object {
        fun toComplete(): NavDirections =
                ActionOnlyNavDirections(R.id.action_quareLinMembershipGenerator_to_quareLinComplete)

        fun toCompleteAll(): NavDirections =
                ActionOnlyNavDirections(R.id.action_quareLinMembershipGenerator_to_quareLinCompleteAll)
    }
}
