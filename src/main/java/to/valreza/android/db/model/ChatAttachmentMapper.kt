/*
 * Expands a chat message's attachments JSON into one ChatAttachment per entry. Each entry copies
 * the message-level fields such as cid, sender and creation time, and records its own position in
 * the list.
 */
package to.valreza.android.db.model

import org.threeten.bp.Instant
import to.valreza.android.model.ChatAttachment
import to.valreza.android.model.ChatAttachmentJson
import to.valreza.android.model.ChatMessageJson
import to.valreza.android.utils.JsonUtils

fun toChatAttachments(json: ChatMessageJson): List<ChatAttachment>? {
    // Returns null when the message has no attachments JSON. It also returns null when the JSON
    // list fails to parse into a list.
    val rawJson = json.attachments ?: return null
    val attachments = JsonUtils.fromJsonList(rawJson.rawData, ChatAttachmentJson::class.java)

    // index is zero-based and total is the list size; for example, three entries give indexes 0, 1
    // and 2, each with total 3.
    return attachments?.mapIndexed { index, it ->
        ChatAttachment(
            cid = json.cid,
            msgId = json.id,
            idx = index,
            total = attachments.size,
            type = json.type,
            mediaType = it.type,
            status = it.status,
            fromCid = json.fromCid,
            // deleted messages expire immediately
            expiresOn = if (json.isDeleted == true) Instant.EPOCH else it.expiresOn,
            price = it.price,
            paid = it.paid,
            data = it.data,
            fromUid = json.fromUid,
            noticeItemId = json.noticeItemId,
            noticeTarget = json.noticeTarget,
            createdOn = json.createdOn,
        )
    }
}
