/*
 * Defines the Room row for a chat message, keyed by chat id plus message id. JSON payloads are
 * stored as RawJson, and new rows get a random localId, the current time and the initial status by
 * default.
 */
package chat.message

import androidx.room.Entity
import androidx.room.Index
import java.util.UUID
import org.threeten.bp.Instant
import to.valreza.android.db.model.chat.ChatStatus
import to.valreza.android.model.ChatMessageItemRepliedFor
import to.valreza.android.model.ChatMessageJsonExtra
import to.valreza.android.utils.RawJson

/**
 * A second row with the same cid and id collides on the primary key. The cid-localId index also
 * rejects a reused localId within one chat, though SQLite lets several null localIds coexist.
 */
@Entity(
    tableName = "message",
    primaryKeys = ["cid", "id"],
    indices = [
        Index(value = ["cid", "id"], unique = true),
        Index(value = ["cid", "localId"], unique = true),
        Index(value = ["cid"]),
        Index(value = ["status"])
    ]
)
/**
 * Defaults are evaluated at each construction, so copy() keeps the existing localId and
 * createdTime instead of generating new ones.
 */
data class Message2(
    val id: String,
    val localId: String? = UUID.randomUUID().toString(),
    val cid: String,
    val fromUid: String,
    val fromCid: String? = null,
    val name: String,
    val type: String,
    val text: String?,
    val data: RawJson? = null,
    val upload: RawJson? = null,
    val noticeItemId: String? = null,
    val noticeTarget: String? = null,
    val attachments: RawJson? = null,
    val createdTime: Instant = Instant.now(),
    val updatedTime: Instant? = null,
    val status: String = ChatStatus.STATUS_INIT.status,
    val isDeleted: Boolean? = null,
    val expectedMsgFee: Int? = null,
    val targetReplyMessageId: String? = null,
    val chatMessageItemRepliedFor: ChatMessageItemRepliedFor? = null,
    val extra: ChatMessageJsonExtra? = null,
    val isFirstEdge: Boolean = false,
    val isLastEdge: Boolean = false,
    val isPartOfContinuousList: Boolean = false
)
