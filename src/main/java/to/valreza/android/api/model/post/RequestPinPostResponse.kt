/*
 * Response body carrying a list of pinned post records under pinnedPosts.
 */
package to.valreza.android.api.model.post

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestPinPostResponse(val pinnedPosts: List<PinnedPostResponse>)
