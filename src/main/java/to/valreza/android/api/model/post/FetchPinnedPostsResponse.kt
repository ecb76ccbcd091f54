/*
 * Response body holding a required list of post items under posts.
 */
package to.valreza.android.api.model.post

import com.squareup.moshi.JsonClass
import to.valreza.android.api.model.PostListResponsePostItem

@JsonClass(generateAdapter = true)
data class FetchPinnedPostsResponse(val posts: List<PostListResponsePostItem>)
