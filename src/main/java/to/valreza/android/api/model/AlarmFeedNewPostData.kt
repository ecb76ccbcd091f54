/*
 * Holds a required postId, read from the JSON key postKey, and optional post, thumbnailUrl and
 * hasExternalLink that default to null when missing.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class AlarmFeedNewPostData(
  @Json(name = "postKey") val postId: String,
  val post: PostListResponsePostItem? = null,
  val thumbnailUrl: String? = null,
  val hasExternalLink: Boolean? = null,
)
