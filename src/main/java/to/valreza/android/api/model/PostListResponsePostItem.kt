/*
 * Turns one post item from a post-list JSON response into the app's Post model. Moshi fills the
 * data class, with @Json mapping several JSON keys to other property names. Nullable properties
 * default to null, so a missing key still parses. toPost then converts nested replies and
 * attachments through their own converters and fills in defaults for some missing flags.
 */
package to.valreza.android.api.model

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.R
import to.valreza.android.model.Post

/**
 * Non-nullable properties without defaults are required keys. The Instant fields need an Instant
 * adapter registered on the Moshi instance, because Moshi has none built in.
 */
@JsonClass(generateAdapter = true)
data class PostListResponsePostItem(
    val id: String,
    val authorUserKey: String,
    val content: String? = null,
    val attachments: List<PostListResponseAttachmentItem>? = null,
    @Json(name = "externalLink") val mediaLink: String? = null,
    @Json(name = "hasExternalLink") val hasMediaLink: Boolean? = null,
    val replies: List<PostListResponseReplyItem>? = null,
    val likeCount: Int,
    val liked: Boolean? = null,
    val replyCount: Int,
    val deleted: Boolean,
    @Json(name = "needAdultConfirm") val isAdultCertificationNeededToAccess: Boolean? = null,
    @Json(name = "subscribed") val isSubscribed: Boolean? = null,
    @Json(name = "isFree") val isPublic: Boolean? = null,
    val lowerLimitMembershipId: String? = null,
    @Json(name = "lowerLimitMembership") val availableLowerLimitMembership: MembershipPlanResponse? = null,
    val notSubscribable: Boolean? = null,
    @Json(name = "pinned") val isPinned: Boolean? = null,
    val updatedAt: Instant,
    val createdAt: Instant,
    val hideContent: Boolean? = null,
    val hideReplies: Boolean? = null,
    val price: Int? = null,
    @Json(name = "paidPost") val purchaseData: PostPurchaseDataResponse? = null,
    val allowAllLink: Boolean? = null,
    val needWatermarked: Boolean? = null,
) {

    // Deleted posts get placeholder content, zero counts and no replies.
    fun toPost(context: Context, filterVisibleReplyOnly: Boolean): Post {
        // Arguments are positional, so their order must match Post's constructor. Content is
        // trimmed after the placeholder choice, and null content stays null. isPublic and
        // allowAllLink become false when absent, while other optional flags pass through as null.
        return Post(
            id,
            authorUserKey,
            (if (deleted) context.getString(R.string.post_empty_content) else content)?.trim(),
            if (deleted) 0 else likeCount,
            if (deleted) emptyList() else replies?.mapNotNull {
                // Replies for which toReply returns null are dropped. A null replies list becomes
                // empty.
                it.toReply(filterVisibleReplyOnly)
            } ?: emptyList(),
            if (deleted) 0 else replyCount,
            attachments?.map {
                // Attachments are mapped one-to-one and kept even for deleted posts. A missing
                // list becomes empty.
                it.toPostAttachment()
            } ?: emptyList(),
            mediaLink,
            isPublic ?: false,
            lowerLimitMembershipId,
            availableLowerLimitMembership?.id,
            notSubscribable,
            price,
            deleted,
            updatedAt,
            createdAt,
            hideContent,
            hideReplies,
            allowAllLink ?: false,
        )
    }
}
