/*
 * Moshi-mapped page holding a required post list and an optional cursor that defaults to null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchPostListResponse(
    val posts: List<PostListResponsePostItem>,
    val nextPageCursor: String? = null,
)
