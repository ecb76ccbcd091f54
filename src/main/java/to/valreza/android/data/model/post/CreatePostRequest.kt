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
) {
    /**
     * The post editor's form: isTextUnlockEnabled true (text access UNLOCKED) hides the text from
     * those who have not unlocked the post, so it is hideContent (null for public posts). An
     * idempotencyKey, when given, becomes the reqId the server tells repeated requests apart by.
     */
    constructor(
        reqId: String,
        authorUid: String,
        content: String? = null,
        mediaList: List<PostMediaToUpload>,
        link: String? = null,
        isPublic: Boolean,
        lowerLimitMembershipId: String? = null,
        reservedAt: Instant? = null,
        isTextUnlockEnabled: Boolean?,
        idempotencyKey: String?,
        price: Int? = null,
    ) : this(
        reqId = idempotencyKey ?: reqId,
        authorUid = authorUid,
        content = content,
        mediaList = mediaList,
        link = link,
        isPublic = isPublic,
        lowerLimitMembershipId = lowerLimitMembershipId,
        reservedAt = reservedAt,
        hideContent = isTextUnlockEnabled,
        price = price,
    )

    /**
     * The creator-setting editor's form: glitterId is the request id, contents the text, photos the
     * media, and isMine marks the author's own post on their wall, open to everyone (isPublic).
     */
    constructor(
        glitterId: String,
        authorUid: String,
        contents: String?,
        photos: List<PostMediaToUpload>,
        isMine: Boolean,
    ) : this(
        reqId = glitterId,
        authorUid = authorUid,
        content = contents,
        mediaList = photos,
        isPublic = isMine,
    )
}
