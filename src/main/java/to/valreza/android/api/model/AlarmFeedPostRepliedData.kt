/*
 * Holds a reply alarm, mapping JSON postKey to replyId and parentKey to postId; both are required,
 * the other two default to null.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class AlarmFeedPostRepliedData(
    @Json(name = "postKey")
    val replyId: String,
    @Json(name = "parentKey")
    val postId: String,
    val thumbnailUrl: String? = null,
    val hasExternalLink: Boolean? = null,
)
