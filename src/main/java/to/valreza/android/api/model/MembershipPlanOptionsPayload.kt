/*
 * Optional membership-plan settings; every property defaults to null, so an empty JSON object
 * yields all nulls.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class MembershipPlanOptionsPayload(
    val timeLimitInDays: Int? = null,
    @Json(name = "allowDM")
    val allowDm: Boolean? = null,
    val hasDmPrice: Boolean? = null,
    val dmPrice: Int? = null,
    val freeMsgCount: Int? = null,
)
