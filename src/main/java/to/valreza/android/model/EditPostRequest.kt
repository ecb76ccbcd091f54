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
) {
    /**
     * The post editor's form: isTextUnlockEnabled true (text access UNLOCKED) hides the text from
     * those who have not unlocked the post, so it is hideContent (null for public posts). An edit
     * carries no request id, so idempotencyKey is not sent: the post id already names what is
     * edited.
     */
    constructor(
        content: String? = null,
        link: String? = null,
        isPublic: Boolean,
        lowerLimitMembershipId: String? = null,
        reservedAt: Instant? = null,
        isPublishImmediately: Boolean? = null,
        isTextUnlockEnabled: Boolean?,
        idempotencyKey: String?,
        price: Int? = null,
    ) : this(
        content = content,
        link = link,
        isPublic = isPublic,
        lowerLimitMembershipId = lowerLimitMembershipId,
        reservedAt = reservedAt,
        isPublishImmediately = isPublishImmediately,
        hideContent = isTextUnlockEnabled,
        price = price,
    )
}
