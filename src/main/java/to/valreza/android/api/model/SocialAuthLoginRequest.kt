/*
 * Request body for a social-auth login, carrying a token, locale and country, with platform
 * defaulting to "android".
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class SocialAuthLoginRequest(
  val token: String,
  val locale: String,
  val country: String,
  val platform: String = "android",
)
