/*
 * Wraps a membership plan with its title and price, and turns the plan's fields into localized
 * strings for showing another plan's details.
 */
package to.valreza.android.ui.model.subscription.membershipDetail

import android.content.Context
import to.valreza.android.R
import to.valreza.android.model.DmCondition
import to.valreza.android.model.MembershipPlan
import to.valreza.android.model.MembershipPlanPrice
import to.valreza.android.model.MembershipPostAccessOption

data class MembershipPlanDetailOtherMembershipPlanUiState(
    val membershipPlan: MembershipPlan,
    val title: String,
    val price: MembershipPlanPrice,
) {
    /**
     * Inserts the price's own formatted string into the v2 plan price format resource.
     */
    fun buildFormattedMembershipPlanPrice(context: Context): CharSequence {
        return context.getString(R.string.mem_plan_design_plan_price_format_v2, price.toFormattedString(context))
    }

    /**
     * Returns null when dmCondition is neither Paid nor Free, so callers must handle a missing
     * chat benefit line.
     */
    fun getChatBenefitDescription(context: Context) = when (membershipPlan.dmCondition) {
        is DmCondition.Paid -> context.getString(R.string.mem_plan_detail_benefit_paid_chat)
        is DmCondition.Free -> context.getString(R.string.mem_plan_detail_benefit_free_chat)
        else -> null
    }

    /**
     * Always returns a string; a new postAccessOption subtype stops this when from compiling until
     * it is given a resource.
     */
    fun getPostAccessBenefitDescription(context: Context): String = context.getString(
        when (membershipPlan.postAccessOption) {
            is MembershipPostAccessOption.All -> R.string.mem_plan_detail_benefit_access_all
            is MembershipPostAccessOption.Recent30Days -> R.string.mem_plan_detail_benefit_access_30_days_v2
        },
    )
}
