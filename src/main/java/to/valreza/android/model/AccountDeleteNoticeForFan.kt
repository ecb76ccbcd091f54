/*
 * Groups a fan's remaining hearts, paid media count and membership plans.
 */
package to.valreza.android.model

data class AccountDeleteNoticeForFan(
    val heartRemained: Int,
    val paidMediaCount: Int,
    val membershipPlans: List<AccountDeleteNoticeForFanMembershipPlan>,
)
