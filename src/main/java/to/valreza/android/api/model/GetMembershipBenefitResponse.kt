/*
 * Wraps the membership plan carried in a membership-benefit response.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetMembershipBenefitResponse(
    val membership: MembershipPlanResponse
)
