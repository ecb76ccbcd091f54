/*
 * Converts between Message2 and the API request, JSON and local-database message types, and
 * formats an Instant as a UTC string. Each mapper copies fields one by one. Fields that a source
 * type lacks are either left to Message2's defaults or filled with fixed values, such as the sent
 * status given to JSON messages.
 */
package to.valreza.android.repo.chat

import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import to.valreza.android.api.model.PublishMessageRequest
import to.valreza.android.db.model.ChatLocalContent
import to.valreza.android.db.model.chat.ChatStatus
import to.valreza.android.model.ChatMessageJson
import chat.message.Message2

// UTC timestamp with millisecond precision, e.g. 2020-01-01T00:00:00.000Z
fun Instant.formatInstant(): String {
    // An Instant has no calendar fields, so the pattern's year-to-millisecond fields can only
    // resolve once withZone(UTC) is applied. The quoted 'Z' is a literal letter, not a printed
    // offset.
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
    return formatter.format(this)
}

/**
 * Copies only id, localId, type, text, data and the reply target from the request, and takes cid,
 * sender uid and name from the arguments. Every other Message2 field keeps its default.
 */
internal fun PublishMessageRequest.fromPublishRequest(
    cid: String,
    fromUid: String,
    name: String
): Message2 {
    return Message2(
        id = id,
        localId = localId,
        cid = cid,
        fromUid = fromUid,
        name = name,
        type = type,
        text = text,
        data = data,
        targetReplyMessageId = targetReplyMessageId
    )
}

/**
 * createdOn fills both createdTime and updatedTime, and status is always set to the sent
 * status, whatever the JSON holds.
 */
fun ChatMessageJson.fromChatMessageJson(): Message2 {
    return Message2(
        id = id,
        localId = localId,
        cid = cid,
        fromUid = fromUid,
        fromCid = fromCid,
        name = name,
        type = type,
        text = text,
        data = data,
        noticeItemId = noticeItemId,
        noticeTarget = noticeTarget,
        attachments = attachments,
        createdTime = createdOn,
        updatedTime = createdOn,
        status = ChatStatus.STATUS_SENT.status,
        isDeleted = isDeleted,
        targetReplyMessageId = targetReplyMessageId,
        chatMessageItemRepliedFor = chatMessageItemRepliedFor,
        extra = extra
    )
}

/**
 * Unlike the reverse mapping, this keeps updatedTime separate. A message built by
 * fromChatMessageJson therefore comes back with updatedOn equal to its original createdOn.
 */
fun Message2.toChatMessageJson(): ChatMessageJson {
    return ChatMessageJson(
        id = id,
        localId = localId,
        cid = cid,
        fromUid = fromUid,
        type = type,
        name = name,
        text = text,
        data = data,
        attachments = attachments,
        createdOn = createdTime,
        updatedOn = updatedTime,
        fromCid = fromCid,
        noticeItemId = noticeItemId,
        noticeTarget = noticeTarget,
        isDeleted = isDeleted,
        targetReplyMessageId = targetReplyMessageId,
        chatMessageItemRepliedFor = chatMessageItemRepliedFor,
        extra = extra
    )
}

/**
 * rawJson becomes data, and the local-only fields status and upload are carried
 * over. Sender uid and name come from the caller because the entity does not supply them here.
 */
fun ChatLocalContent.fromEntity(
    fromUid: String,
    name: String
): Message2 = Message2(
    id=id,
    localId=localId,
    name = name,
    fromUid = fromUid,
    type=type,
    text=text,
    data=rawJson,
    cid=cid,
    status=status,
    upload = upload,
)
