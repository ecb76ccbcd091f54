/*
 * Carries a required list of MembershipPlanResponse and an optional string list that defaults to
 * null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchMembershipPlansResponse(
    val memberships: List<MembershipPlanResponse>,
    val additionalDataTypes: List<String>? = null
)
