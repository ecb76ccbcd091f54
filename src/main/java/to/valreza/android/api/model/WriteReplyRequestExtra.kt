/*
 * Optional extra for a reply request; mentionedUid is carried under the JSON key mentionedUserKey.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WriteReplyRequestExtra(
    @Json(name = "mentionedUserKey")
    val mentionedUid: String? = null
)
