/*
 * Describes a post-creation payload that Moshi turns into JSON.
 */
package to.valreza.android.data.model.post

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

/**
 * Moshi generates the adapter at compile time, and callers may leave out fields that default to
 * null.
 */
@JsonClass(generateAdapter = true)
data class CreatePostRequest(
    val reqId: String,
    val authorUid: String,
    val content: String? = null,
    val mediaList: List<PostMediaToUpload>,
    val link: String? = null,
    val isPublic: Boolean,
    val lowerLimitMembershipId: String? = null,
    val reservedAt: Instant? = null,
    val hideContent: Boolean? = null,
    val hideReplies: Boolean? = null,
    val price: Int? = null
)
