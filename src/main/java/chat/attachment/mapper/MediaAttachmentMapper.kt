/*
 * Routes a server media attachment record to the image or video mapper by its type field, passing
 * the message id, position and optional media set through unchanged. Any other type, audio
 * included, fails through error with IllegalStateException.
 */
package chat.attachment.mapper

import javax.inject.Inject
import to.valreza.android.data.model.chat.ChatMessageAttachmentJson
import to.valreza.android.data.model.chat.MediaAttachment
import to.valreza.android.data.model.chat.SetMediaData

class MediaAttachmentMapper @Inject constructor(
    private val mediaAttachmentImageMapper: MediaAttachmentImageMapper,
    private val mediaAttachmentVideoMapper: MediaAttachmentVideoMapper,
) {

    /**
     * @throws IllegalStateException
     */
    fun toMediaAttachment(
        messageId: String,
        json: ChatMessageAttachmentJson,
        index: Int,
        total: Int,
        mediaSet: SetMediaData?,
    ): MediaAttachment =
        when (json.type) {
            "image" -> mediaAttachmentImageMapper.toImage(messageId, mediaSet, json, index, total)
            "video" -> mediaAttachmentVideoMapper.toVideo(messageId, mediaSet, json, index, total)
            else -> error("invalid ChatAttachmentJson, messageId: $messageId, type: ${json.type}")
        }
}
