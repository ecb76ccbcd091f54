/*
 * Request body with two optional fields, both null by default, so an empty JSON object is
 * accepted.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class SetCertifiedAbroadRequest(
    val forSwitchUserType: Boolean? = null,
    val fromUid: String? = null,
)
