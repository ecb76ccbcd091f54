/*
 * Request body carrying a refresh token, serialized by the Moshi adapter that @JsonClass asks to
 * be generated.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public data class RefreshTokenRequest(
  public val refreshToken: String,
)
