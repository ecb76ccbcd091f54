/*
 * Pairs the plans with an optional set of additional data types, null when absent.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class MembershipPlanData(
    val plans: List<MembershipPlan>,
    val additionalDataTypes: Set<MembershipPlanAdditionalDataType>? = null
)
