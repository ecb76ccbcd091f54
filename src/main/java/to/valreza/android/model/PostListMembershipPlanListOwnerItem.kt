/*
 * Pairs a membership plan with its subscriber count and display flags.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import to.valreza.android.data.model.subscription.MembershipPlanBadgeType

@StabilityInferred(parameters = 0)
data class PostListMembershipPlanListOwnerItem(
    val plan: MembershipPlan,
    val subscribersCount: Int,
    val isExpanded: Boolean,
    val isMoreButtonVisible: Boolean = false,
) {
    /**
     * This is false when the plan has no badge.
     */
    val isPopularBadgeVisible = plan.badge?.type == MembershipPlanBadgeType.POPULAR
}
