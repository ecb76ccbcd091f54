/*
 * Publishes a locally stored chat message to the server through one of two endpoints, chosen by
 * the shape of the uploaded media. Both requests carry the same ids, type, text, raw extra JSON
 * and reply target, and differ only in how the media is passed.
 */
package to.valreza.android.repo

import to.valreza.android.api.model.PublishMessageRequest
import to.valreza.android.api.model.PublishMessageResponse
import to.valreza.android.api.model.PublishMessageV2Request
import to.valreza.android.api.model.UploadedItem
import to.valreza.android.db.model.ChatLocalContent

/**
 * A null contentsUploaded fails the any check through the == true comparison, so it takes the
 * single-item endpoint with null media.
 */
internal suspend fun MessageRepository.publishResponse(
    contentsUploaded: List<List<UploadedItem>>?,
    localMessage: ChatLocalContent,
): PublishMessageResponse {
    // The V2 endpoint is used when any attachment was uploaded as more than one item
    val response = if (contentsUploaded?.any { it.size > 1 } == true) {
        // The whole nested list is sent, so [[a],[b,c]] keeps both b and c.
        api.publishMessageV2(
            cid = localMessage.cid,
            request = PublishMessageV2Request(
                id = localMessage.id,
                localId = localMessage.localId,
                type = localMessage.type,
                text = localMessage.text,
                data = localMessage.rawJson,
                uploads = contentsUploaded,
                targetReplyMessageId = localMessage.targetReplyMessageId,
            ),
        )
    } else {
        // Each attachment contributes only its first item, and empty inner lists are dropped, so
        // [[a],[],[b]] becomes [a,b].
        api.publishMessage(
            cid = localMessage.cid,
            request = PublishMessageRequest(
                id = localMessage.id,
                localId = localMessage.localId,
                type = localMessage.type,
                text = localMessage.text,
                data = localMessage.rawJson,
                uploads = contentsUploaded?.mapNotNull { it.firstOrNull() },
                targetReplyMessageId = localMessage.targetReplyMessageId,
            ),
        )
    }
    return response
}
