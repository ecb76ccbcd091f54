/*
 * One reward option with an optional description, flagged as required or recommended; neither flag
 * has a default.
 */
package to.valreza.android.data.model.quareLin

data class QuareLinMembershipPlanRewardOption(
    val id: String,
    val title: String,
    val description: String? = null,
    val isRequired: Boolean,
    val isRecommended: Boolean,
)
