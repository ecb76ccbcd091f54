/*
 * Holds display state for one membership plan row in a post list: the plan, selection, button
 * visibility, renewal date and expansion.
 */
package to.valreza.android.model

import org.threeten.bp.Instant
import to.valreza.android.data.model.subscription.MembershipPlanBadgeType

data class PostListMembershipPlanListUserItem(
    val plan: MembershipPlan,
    val isSelected: Boolean = false,
    val isSubscribeButtonVisible: Boolean = false,
    val isSubscribeAgainButtonVisible: Boolean = false,
    val scheduledRenewalDate: Instant? = null,
    val isExpanded: Boolean,
    val isMoreButtonVisible: Boolean = false
) {
    /**
     * False when the plan has no badge.
     */
    val isPopularBadgeVisible: Boolean = plan.badge?.type == MembershipPlanBadgeType.POPULAR
}
