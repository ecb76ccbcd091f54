/*
 * Holds a DM condition, a dmTarget string and an optional membership plan, all decoded from JSON
 * by Moshi.
 */
package to.valreza.android.api.model.chat

import com.squareup.moshi.JsonClass
import to.valreza.android.api.model.MembershipPlanResponse

@JsonClass(generateAdapter = true)
data class DmConditionInfoResponse(
    val dmCondition: DmConditionResponse,
    val dmTarget: String,
    val membership: MembershipPlanResponse? = null,
)
