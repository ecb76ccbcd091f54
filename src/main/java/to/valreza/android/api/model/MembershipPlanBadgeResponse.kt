/*
 * Badge with a required type and text string, serialized by
 * MembershipPlanBadgeResponseJsonAdapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class MembershipPlanBadgeResponse(
    val type: String,
    val text: String,
)
