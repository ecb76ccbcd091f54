/*
 * Request body carrying one required, non-null string token.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class RequestResetPasswordTokenRequest(
    val token: String
)
