/*
 * Holds one story as the API returns it: ids, an optional attachment, like and view counts, and a
 * creation Instant. The JSON key liked fills isLiked.
 */
package to.valreza.android.api.model.story

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.api.model.attachment.AttachmentResponse

@JsonClass(generateAdapter = true)
data class StoryResponse(
    val id: String,
    val uid: String,
    val attachment: AttachmentResponse? = null,
    val needToAllowSensualContents: Boolean,
    @Json(name = "liked")
    val isLiked: Boolean,
    val likeCount: Int,
    val viewCount: StoryViewCountResponse,
    val createdOn: Instant,
)
