/*
 * Login notice response for Moshi's generated adapter: message defaults to null, and
 * disabledOauthProviders must always be supplied.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchLoginNoticeResponse(
  val message: String? = null,
  val disabledOauthProviders: List<String>,
)
