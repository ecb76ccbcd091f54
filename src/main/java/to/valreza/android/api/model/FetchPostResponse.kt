/*
 * Holds a single post, decoded from the "post" key of a JSON object.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchPostResponse(
  val post: PostListResponsePostItem,
)
