/*
 * Closed set of errors a plan price field can report, so a when over it needs no else branch.
 */
package to.valreza.android.ui.model.membership

import to.valreza.android.model.MembershipPlanPrice

sealed class PlanPriceFieldErrorState {
    object ErrorKrwPriceUnit : PlanPriceFieldErrorState()
    object ErrorNotReady : PlanPriceFieldErrorState()
    /**
     * Carries both a min and a max price with the error.
     */
    data class ErrorAmountExceedMax(val min: MembershipPlanPrice, val max: MembershipPlanPrice) :
        PlanPriceFieldErrorState()
}
