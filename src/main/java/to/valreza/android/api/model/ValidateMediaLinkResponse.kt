/*
 * Response flag for link validity, read from the JSON name isValidURL.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateMediaLinkResponse(
  @Json(name = "isValidURL")
  val isValidLink: Boolean
)
