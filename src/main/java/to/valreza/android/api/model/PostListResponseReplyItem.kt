/*
 * Converts a reply item read from JSON, together with its nested replies, into the app's Reply
 * model. It works out the reply's state from the deleted flag and the deletion reason, and drops
 * replies that should not be shown. The same filter setting is applied recursively down the reply
 * tree.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.model.Reply
import to.valreza.android.model.ReplyNotVisibleReason
import to.valreza.android.model.ReplyState

@JsonClass(generateAdapter = true)
data class PostListResponseReplyItem(
    val id: String,
    @Json(name = "authorUserKey")
    val authorUid: String,
    val content: String,
    val replies: List<PostListResponseReplyItem>? = null,
    val replyCount: Int,
    val deleted: Boolean,
    val deletedReason: String? = null,
    val extra: PostListResponseReplyItemExtra? = null,
    val updatedAt: Instant,
    val createdAt: Instant,
) {
    /**
     * Returns null in three cases: the user deleted the reply, it is deleted with no reason, or
     * filterVisibleOnly is true and the state is not Visible. An unknown reason makes error()
     * throw IllegalStateException. For example, deleted=true with a reason equal to
     * HiddenByAdmin.id gives Hidden, and filterVisibleOnly=true then drops that reply.
     */
    fun toReply(filterVisibleOnly: Boolean): Reply? {
        val state = if (deleted && deletedReason != null) {
            when (deletedReason) {
                ReplyNotVisibleReason.HiddenByAdmin.id -> ReplyState.Hidden
                ReplyNotVisibleReason.DeletedByAdmin.id -> ReplyState.Deleted
                ReplyNotVisibleReason.DeletedByUser.id -> null
                else -> error("invalid ReplyState, reason: $deletedReason")
            }
        } else if (!deleted) {
            ReplyState.Visible
        } else {
            null
        }
        if (state == null) {
            return null
        } else if (filterVisibleOnly && state != ReplyState.Visible) {
            return null
        }
        // Child replies are converted with the same flag, and mapNotNull drops any that return
        // null. replyCount is copied unchanged, so it can be larger than the number of children
        // kept.
        return Reply(
            id = id,
            authorUid = authorUid,
            content = content,
            state = state,
            replies = replies?.mapNotNull { it.toReply(filterVisibleOnly = filterVisibleOnly) },
            replyCount = replyCount,
            mentionedUid = extra?.mentionedUid,
            updatedAt = updatedAt,
            createdAt = createdAt,
        )
    }
}
