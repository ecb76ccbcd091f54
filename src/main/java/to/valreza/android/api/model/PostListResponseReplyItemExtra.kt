/*
 * Holds optional extra data for a reply: the mentioned user's key, read from the JSON field
 * mentionedUserKey.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostListResponseReplyItemExtra(
    @Json(name = "mentionedUserKey")
    val mentionedUid: String? = null,
)
