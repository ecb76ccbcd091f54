package to.valreza.android.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import org.threeten.bp.Instant
import to.valreza.android.utils.RawJson

/**
 * The unique (cid, id) index stops a message id from being stored twice in one chat. The other two
 * indexes serve queries that order a chat's messages by createdOn, for all messages or only for
 * album ones.
 */
@Entity(indices = [Index(value = ["cid", "id"], unique = true),
    Index(value = ["cid", "createdOn"]),
    Index(value = ["cid", "forAlbum", "createdOn"])], tableName = "chat_messages")
/**
 * dbId defaults to 0 so that Room assigns it on insert. forAlbum is true only for type "image" or
 * "video", so "text" gives false.
 */
data class ChatMessage(val cid: String,
                       val id: String,
    val localId: String?,
    val fromUid: String,
    val type: String,
    val name: String,
    val text: String,
    val data: RawJson?,
    val createdOn: Instant,
    val updatedOn: Instant?,
    val fromCid: String? = null,
    val noticeItemId: String? = null,
    val noticeTarget: String? = null,
    @Json(name = "deleted") val isDeleted: Boolean = false,
    @PrimaryKey(autoGenerate = true) val dbId: Long = 0L,
    var dbUpdatedOn: Instant? = null,
    val isLastSeenMessage: Boolean = false,
    @Json(name = "chatMessageIdRepliedFor") val targetReplyMessageId: String? = null,
    val chatMessageItemRepliedFor: ChatMessageItemRepliedFor? = null,
    val hideOnFromUser: Boolean? = null
) {
    // Image and video messages are shown in the chat album
    @ColumnInfo(name = "forAlbum")
    var forAlbum: Boolean = arrayOf("image", "video").contains(type)

    /**
     * Leaves out dbId, dbUpdatedOn, isLastSeenMessage, hideOnFromUser and forAlbum, and passes
     * null positionally for the parameter after data.
     */
    fun toChatMessageJson(): ChatMessageJson {
        return ChatMessageJson(cid = cid,
            id = id,
            localId = localId,
            fromUid = fromUid,
            type = type,
            name = name,
            text = text,
            data = data,
            null,
            createdOn = createdOn,
            updatedOn = updatedOn,
            fromCid = fromCid,
            noticeItemId = noticeItemId,
            noticeTarget = noticeTarget,
            isDeleted = isDeleted,
            targetReplyMessageId = targetReplyMessageId,
            chatMessageItemRepliedFor = chatMessageItemRepliedFor)
    }
}
