/*
 * Immutable snapshot of home-screen data whose nullable fields default to null, keeping null apart
 * from empty lists or zero counts.
 */
package to.valreza.android.ui.model.membership.management.home

import to.valreza.android.model.DmCondition
import to.valreza.android.model.MembershipPlan

/**
 * Update through copy(); readers must handle keys missing from both maps.
 */
data class MembershipPlanManagementHomeUiData(
    val membershipPlanList: List<MembershipPlan>? = null,
    val followersDmCondition: DmCondition? = null,
    val expandedItemMap: Map<String, Boolean> = emptyMap(),
    val subscriberCountMap: Map<String, Int>? = null,
    val isTooltipVisible: Boolean? = null,
)
