/*
 * Models the nested query object of the reset-password reply, where the JSON key t maps to token.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class RequestResetPasswordTokenResponseQuery(
    @Json(name = "t")
    val token: String
)
