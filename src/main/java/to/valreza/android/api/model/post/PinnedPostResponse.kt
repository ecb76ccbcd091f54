/*
 * Record of a uid, a post id and an Instant, where the JSON key postKey maps to postId.
 */
package to.valreza.android.api.model.post

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
data class PinnedPostResponse(val uid: String, @Json(name = "postKey") val postId: String,
                              val pinnedOn: Instant)
