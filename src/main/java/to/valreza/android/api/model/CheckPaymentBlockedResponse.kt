/*
 * Carries one required boolean whose JSON key is "blocked", not isBlocked.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CheckPaymentBlockedResponse(
  @Json(name = "blocked")
  val isBlocked: Boolean,
)
