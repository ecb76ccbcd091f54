/*
 * Converts a server attachment record of type image into a MediaAttachment.Image for a message. It
 * checks the type, then requires both a thumbnail size and a full image size, and attaches pricing
 * from PayMediaDataMapper using the optional media set. Any missing piece throws
 * IllegalStateException.
 */
package chat.attachment.mapper

import javax.inject.Inject
import to.valreza.android.data.model.chat.AttachmentImage
import to.valreza.android.data.model.chat.AttachmentMediaSize
import to.valreza.android.data.model.chat.ChatMessageAttachmentJson
import to.valreza.android.data.model.chat.MediaAttachment
import to.valreza.android.data.model.chat.SetMediaData
import to.valreza.android.utils.getTag

class MediaAttachmentImageMapper @Inject constructor(
    private val payMediaDataMapper: PayMediaDataMapper,
) {

    /**
     * @throws IllegalStateException
     */
    fun toImage(
        messageId: String,
        mediaSet: SetMediaData?,
        json: ChatMessageAttachmentJson,
        index: Int,
        total: Int,
    ): MediaAttachment.Image {
        if (json.type != "image") {
            throw IllegalStateException("invalid ${json.getTag()}, image, messageId: $messageId")
        }
        // Unlike the audio mapper, a thumbnail without both width and height is an error rather
        // than null.
        val thumbnail = if (json.thumbnailWidth != null && json.thumbnailHeight != null) {
            AttachmentImage(
                url = json.thumbnailUrl,
                size = AttachmentMediaSize(width = json.thumbnailWidth, height = json.thumbnailHeight)
            )
        } else {
            throw IllegalStateException("invalid ${json.getTag()}, thumbnail, messageId: $messageId")
        }
        val image = if (json.width != null && json.height != null) {
            AttachmentImage(
                url = json.url,
                size = AttachmentMediaSize(width = json.width, height = json.height)
            )
        } else {
            throw IllegalStateException("invalid ${json.getTag()}, image, messageId: $messageId")
        }
        // Position values from the record win over the caller's: a record with index 2 keeps 2
        // even if the caller passed 0, and only a null falls back to the argument.
        return MediaAttachment.Image(
            index = json.index ?: index,
            total = json.total ?: total,
            thumbnail = thumbnail,
            expiresOn = json.expiresOn,
            caption = json.caption,
            pay = payMediaDataMapper.toPayMediaData(messageId = messageId, mediaSet = mediaSet, json = json),
            image = image
        )
    }
}
