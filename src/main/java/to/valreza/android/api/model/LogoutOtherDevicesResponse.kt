/*
 * Pairs an access token with a refresh token; both are non-null strings with no defaults.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class LogoutOtherDevicesResponse(
  val accessToken: String,
  val refreshToken: String,
)
