package to.valreza.android.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import org.threeten.bp.Instant
import to.valreza.android.utils.RawJson

/**
 * The unique indices allow one row per (cid, msgId, idx) and one per (msgDbId, idx), so inserting
 * the same attachment position twice conflicts; rows still at msgDbId 0 share that key.
 */
@Entity(
    tableName = "chat_attachments",
    indices = [
        Index(value = ["cid", "msgId", "idx"], unique = true),
        Index(value = ["cid", "fromUid", "type"]),
        Index(value = ["msgDbId", "idx"], unique = true),
        Index(value = ["noticeItemId", "idx"], unique = false),
    ]
)
data class ChatAttachment(
    override val cid: String,
    override val msgId: String,
    override val idx: Int,
    override val total: Int?,
    override val type: String,
    override val mediaType: String,
    override val fromCid: String?,
    override val status: String? = null,
    override val expiresOn: Instant?,
    override val price: Int = 0,
    override val paid: Boolean? = null,
    override val data: RawJson,
    override val fromUid: String,
    val noticeItemId: String? = null,
    val noticeTarget: String? = null,
    override val createdOn: Instant,
    var msgDbId: Long = 0,
    @PrimaryKey(autoGenerate = true)
    val dbId: Long = 0,
): ChatMediaItem() {
    // Same attachment with paid set to true
    fun convertPaidChatAttachment(): ChatAttachment {
        // Copies every field, including dbId and msgDbId, so the result keeps the same primary key
        // and message link and changes only paid.
        return ChatAttachment(
            cid = this.cid,
            msgId = this.msgId,
            idx = this.idx,
            total = this.total,
            type = this.type,
            mediaType = this.mediaType,
            fromCid = this.fromCid,
            status = this.status,
            expiresOn = this.expiresOn,
            price = this.price,
            paid = true,
            data = this.data,
            fromUid = this.fromUid,
            noticeItemId = this.noticeItemId,
            noticeTarget = this.noticeTarget,
            createdOn = this.createdOn,
            msgDbId = this.msgDbId,
            dbId = this.dbId
        )
    }
}
