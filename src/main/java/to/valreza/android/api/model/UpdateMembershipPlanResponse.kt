/*
 * Response body wrapping the updated membership plan under the key membership.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateMembershipPlanResponse(val membership: MembershipPlanResponse)
