/*
 * Holds the list of membership plan items the management home screen shows, empty by default.
 */
package to.valreza.android.ui.model.membership.management.home

import to.valreza.android.model.MembershipPlanListItem

data class MembershipPlanManagementHomeUiState(
    val items: List<MembershipPlanListItem> = emptyList(),
)
