/*
 * Pulls the attachments out of a chat message's JSON form, points them at the stored message row
 * when its id is known, and bulk-inserts them.
 */
package to.valreza.android.db

import chat.message.Message2
import to.valreza.android.db.model.toChatAttachments
import to.valreza.android.repo.chat.toChatMessageJson

suspend fun MessageDao.insertMessageAttachments(message: Message2, msgDbId: Long?) {
    val chatAttachments = toChatAttachments(message.toChatMessageJson()) ?: emptyList()

    for (chatAttachment in chatAttachments) {
        msgDbId?.let { chatAttachment.msgDbId = it }
    }

    if (chatAttachments.isNotEmpty()) {
        insertAttachments(chatAttachments)
    }
}
