/*
 * Pairs a membership plan with its checked state in the list.
 */
package to.valreza.android.model

data class LiveCastMembershipConfigListItem(
    val membershipPlanData: LiveConfigMembershipPlanData,
    val isChecked: Boolean
)
