/*
 * Rows for a membership plan list: a paid plan with its subscriber count and expand and tooltip
 * flags, or a free plan with its DM condition.
 */
package to.valreza.android.model

import to.valreza.android.data.model.subscription.MembershipPlanBadgeType

sealed class MembershipPlanListItem {

    data class PaidPlan(
        val plan: MembershipPlan,
        val subscribersCount: Int,
        val isExpanded: Boolean = false,
        val isTooltipVisible: Boolean,
    ) : MembershipPlanListItem() {

        /**
         * False when the plan has no badge.
         */
        val isPopularBadgeVisible = plan.badge?.type == MembershipPlanBadgeType.POPULAR

    }

    data class FreePlan(
        val dmCondition: DmCondition,
    ) : MembershipPlanListItem()

}
