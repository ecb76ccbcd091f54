/*
 * Request body for editing a post, with a Moshi-generated adapter. Only isPublic is required;
 * every other field defaults to null when left out.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
data class EditPostRequest(
    val content: String? = null,
    val link: String? = null,
    val isPublic: Boolean,
    val lowerLimitMembershipId: String? = null,
    val reservedAt: Instant? = null,
    val isPublishImmediately: Boolean? = null,
    val hideContent: Boolean? = null,
    val hideReplies: Boolean? = null,
    val price: Int? = null,
)
