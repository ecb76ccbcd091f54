/*
 * Builds the NavDirections that move from the membership home screen to the plan design, free plan
 * design, popular creator list and per-plan subscriber list screens. Each companion factory wraps
 * its arguments in a data class. That class's actionId selects the navigation action, and its
 * arguments getter packs the values into a Bundle under fixed string keys. Being data classes, two
 * directions with equal arguments compare equal.
 */
package to.valreza.android.ui.membership.management

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import to.valreza.android.R
import to.valreza.android.model.MembershipPlanDesignMode
import to.valreza.android.ui.model.quareLin.popularCreatorList.PopularCreatorListTarget

class MembershipHomeDirections {
    companion object {
        fun planDesignAction(mode: MembershipPlanDesignMode): NavDirections = ToMembershipPlanDesignAction(mode)

        /**
         * The free plan screen takes no arguments, so ActionOnlyNavDirections carries only the
         * action id with an empty Bundle.
         */
        fun freePlanDesignAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_membershipHome_to_membershipFreePlanDesign)

        fun popularCreatorListAction(target: PopularCreatorListTarget): NavDirections = ToPopularCreatorListAction(target)

        fun subscriberListByPlanAction(planId: String, planTitle: String): NavDirections = ToSubscriberListByPlanAction(planId, planTitle)
    }

    data class ToMembershipPlanDesignAction(val mode: MembershipPlanDesignMode): NavDirections {
        override val actionId: Int = R.id.action_membershipHome_to_membershipPlanDesign

        // Puts the argument as Parcelable or Serializable, whichever its type implements.
        override val arguments: Bundle
            get() {
                // The getter builds a new Bundle on every read, so callers never share or mutate
                // one instance.
                val result = Bundle()
                // The check looks at the declared class, not the runtime value, so every call
                // takes the same branch. Parcelable is tested first, so a type implementing both
                // is stored as Parcelable. An enum type implements Serializable and lands in the
                // second branch.
                if (Parcelable::class.java.isAssignableFrom(MembershipPlanDesignMode::class.java)) {
                    result.putParcelable("mode", mode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MembershipPlanDesignMode::class.java)) {
                    result.putSerializable("mode", mode as Serializable)
                } else {
                    // This throws only when arguments is read, not when the direction is
                    // constructed.
                    throw UnsupportedOperationException(MembershipPlanDesignMode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Overrides the data class default so the text reads as the navigation action name with
         * its argument.
         */
        override fun toString(): String = "ActionMembershipHomeToMembershipPlanDesign(mode=$mode)"
    }

    data class ToPopularCreatorListAction(val target: PopularCreatorListTarget): NavDirections {
        override val actionId: Int = R.id.action_membershipHome_to_popularCreatorList

        // Puts the argument as Parcelable or Serializable, whichever its type implements.
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same rule as for mode: the branch is fixed by the PopularCreatorListTarget
                // class, with Parcelable winning over Serializable.
                if (Parcelable::class.java.isAssignableFrom(PopularCreatorListTarget::class.java)) {
                    result.putParcelable("target", target as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PopularCreatorListTarget::class.java)) {
                    result.putSerializable("target", target as Serializable)
                } else {
                    throw UnsupportedOperationException(PopularCreatorListTarget::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String = "ActionMembershipHomeToPopularCreatorList(target=$target)"
    }

    data class ToSubscriberListByPlanAction(val planId: String, val planTitle: String): NavDirections {
        override val actionId: Int = R.id.action_membershipHome_to_subscriberListByPlanMembership

        /**
         * Both strings are stored as given under "planId" and "planTitle", with no check for empty
         * values.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("planId", planId)
                putString("planTitle", planTitle)
            }

        override fun toString(): String =
            "ActionMembershipHomeToSubscriberListByPlanMembership(planId=$planId, planTitle=$planTitle)"
    }
}
