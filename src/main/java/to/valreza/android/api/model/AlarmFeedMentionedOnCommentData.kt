/*
 * Moshi-decoded payload whose JSON key rootKey fills postId; thumbnailUrl and hasExternalLink are
 * null when absent.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlarmFeedMentionedOnCommentData(
    @Json(name = "rootKey") val postId: String,
    val thumbnailUrl: String? = null,
    val hasExternalLink: Boolean? = null
)
