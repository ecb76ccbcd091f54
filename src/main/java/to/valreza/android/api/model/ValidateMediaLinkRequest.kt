/*
 * Request body with one required link, serialized under the JSON name externalLink.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateMediaLinkRequest(
  @Json(name = "externalLink")
  val mediaLink: String
)
