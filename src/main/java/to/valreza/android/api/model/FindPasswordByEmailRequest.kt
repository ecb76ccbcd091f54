/*
 * Request body with an email. platform falls back to "android" when omitted by callers or JSON.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
public data class FindPasswordByEmailRequest(
  public val email: String,
  public val platform: String = "android",
)
