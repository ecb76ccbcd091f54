/*
 * Holds a required postId, taken from the JSON key postKey, plus optional thumbnailUrl and
 * hasExternalLink that default to null.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class AlarmFeedPostLikeData(
  @Json(name = "postKey") val postId: String,
  val thumbnailUrl: String? = null,
  val hasExternalLink: Boolean? = null,
)
