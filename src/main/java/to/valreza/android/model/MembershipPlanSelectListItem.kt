/*
 * Rows of the plan selection list: a plan row with its selection, expansion and more-button state,
 * plus header and divider rows.
 */
package to.valreza.android.model

sealed class MembershipPlanSelectListItem {
    data class Plan(
        val plan: MembershipPlan,
        val isSelected: Boolean,
        val isExpanded: Boolean,
        val isMoreButtonVisible: Boolean = false,
    ) : MembershipPlanSelectListItem()

    object Header : MembershipPlanSelectListItem()
    object Divider : MembershipPlanSelectListItem()
}
