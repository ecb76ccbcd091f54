/*
 * Holds the server's reply to writing a reply: the single created reply item, under "post".
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class WriteReplyResponse(
    val post: PostListResponseReplyItem,
)
