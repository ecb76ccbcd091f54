/*
 * Holds the parsed reset-password token reply, whose one required field wraps the nested query
 * object.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class RequestResetPasswordTokenResponse(
    val query: RequestResetPasswordTokenResponseQuery
)
