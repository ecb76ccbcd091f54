/*
 * Holds plan setup state: whether a plan exists, the reward and post options, and the post option
 * id selected first.
 */
package to.valreza.android.data.model.quareLin

data class QuareLinMembershipPlanInfo(
    val isMembershipPlanCreated: Boolean,
    val rewardOptions: List<QuareLinMembershipPlanRewardOption>,
    val postOptions: List<QuareLinMembershipPlanPostOption>,
    val initialSelectedPostOptionId: String,
)
