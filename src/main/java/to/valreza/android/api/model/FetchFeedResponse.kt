/*
 * Holds one page of feed posts plus a cursor that is null when not given.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchFeedResponse(
    val posts: List<PostListResponsePostItem>,
    val nextPageCursor: String? = null
)
