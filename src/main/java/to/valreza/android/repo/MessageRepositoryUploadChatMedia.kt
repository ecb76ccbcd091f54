/*
 * Uploads one attachment of a local chat message, naming the upload after the message's local id
 * and the attachment index.
 */
package to.valreza.android.repo

import to.valreza.android.api.model.UploadedItem
import to.valreza.android.data.model.chat.ChatMessageAttachmentToUploadJson
import to.valreza.android.db.model.ChatLocalContent

internal suspend fun MessageRepository.uploadChatMedia(
    toUpload: ChatMessageAttachmentToUploadJson,
    localMessage: ChatLocalContent,
    index: Int,
): List<UploadedItem> {
    return uploadChatContent(
        toUpload = toUpload,
        name = "chatMedia:${localMessage.localId}:${index}",
    )
}
