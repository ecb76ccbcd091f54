/*
 * One entry of the fan notice's plan list: an owner name with a plan title.
 */
package to.valreza.android.model

data class AccountDeleteNoticeForFanMembershipPlan(
    val ownerName: String,
    val membershipPlanTitle: String,
)
