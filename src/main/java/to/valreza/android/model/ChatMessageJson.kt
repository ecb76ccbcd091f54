/*
 * Holds one chat message read from JSON. Moshi maps the wire names "deleted" and
 * "chatMessageIdRepliedFor" onto isDeleted and targetReplyMessageId, while data and attachments
 * stay as RawJson.
 */
package to.valreza.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.utils.RawJson

/**
 * cid, id, fromUid, type, name and createdOn are non-null and have no default, so the JSON must
 * supply them.
 */
@JsonClass(generateAdapter = true)
data class ChatMessageJson(
    val cid: String,
    val id: String,
    val localId: String?,
    val fromUid: String,
    val type: String,
    val name: String,
    val text: String?,
    val data: RawJson?,
    val attachments: RawJson?,
    val createdOn: Instant,
    val updatedOn: Instant?,
    val fromCid: String?,
    val noticeItemId: String?,
    val noticeTarget: String?,
    @Json(name = "deleted") val isDeleted: Boolean?,
    @Json(name = "chatMessageIdRepliedFor") val targetReplyMessageId: String? = null,
    val chatMessageItemRepliedFor: ChatMessageItemRepliedFor? = null,
    val extra: ChatMessageJsonExtra? = null,
)
