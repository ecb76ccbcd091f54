/*
 * Groups a fan's remaining hearts, paid media count and membership plans.
 */
package to.valreza.android.model

data class AccountDeleteNoticeForFan(
    val heartRemained: Int,
    val paidMediaCount: Int,
    val membershipPlans: List<AccountDeleteNoticeForFanMembershipPlan>,
    // Notice texts and flags of the deletion screen; the fetch response does not carry them.
    val title: String = "",
    val body: String = "",
    val enabled: Boolean = true,
    val isChecked: Boolean = false,
)
