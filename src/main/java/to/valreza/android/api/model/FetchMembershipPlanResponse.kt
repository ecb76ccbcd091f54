/*
 * Wraps a single required MembershipPlanResponse, with a Moshi-generated JSON adapter.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchMembershipPlanResponse(
    val membership: MembershipPlanResponse
)
