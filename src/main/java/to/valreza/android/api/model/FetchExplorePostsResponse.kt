/*
 * Holds a page of explore posts and the optional "nextPageCursor" value as cursor.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchExplorePostsResponse(
    val posts: List<PostListResponsePostItem>,
    @Json(name = "nextPageCursor")
    val cursor: String? = null
)
