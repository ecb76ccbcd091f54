/*
 * Refreshes cached album items after a message's content is purchased. While holding the api's
 * mutex, it walks the cached list and finds each item whose msgId matches the content id. Each
 * match is rebuilt from the content's attachment at the same idx, written back at the same
 * position and announced to observers.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.sync.withLock
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.ChatAttachment
import to.valreza.android.model.ChatMediaItemJson
import to.valreza.android.utils.Log

suspend fun applyPurchasedContent(api : MediaAlbumDataSource.CachedApi, content: ChatOnlineContent) {
    val mutex = api.getAfterMutex()
    mutex.withLock {
        api.getCachedItems().forEachIndexed { n, item ->
            if (MediaAlbumDataSource.isSameMsgId(item.msgId, content.id)) {
                Log.debug("CachedAlbumApi", "onPurchased update item (${item.msgId}, ${item.idx}")
                val attachments = content.attachments
                // Rebuild the cached item from the updated attachment, if any
                val updated = if (attachments != null) {
                    val size = attachments.size
                    // The item's idx is used directly as an index into attachments, and the list
                    // size becomes the rebuilt item's count field.
                    val attachment: ChatAttachment = attachments[item.idx]
                    ChatMediaItemJson(
                        attachment.cid, attachment.msgId, attachment.idx,
                        size, attachment.type,
                        attachment.mediaType, attachment.status, content.message.fromCid,
                        attachment.expiresOn, attachment.price, attachment.paid,
                        attachment.data, attachment.fromUid, attachment.createdOn
                    )
                } else {
                    item
                }
                api.getCachedItems().set(n, updated)
                // Observers are notified once for each matched item, so a message with three
                // cached attachments triggers three notifications.
                api.notifyObserversOf()
            }
        }
    }

}
