/*
 * Converts a server attachment record of type audio into an AudioAttachment. The result combines
 * the audio part, an optional thumbnail, the caption, the expiry, the upload status and pricing
 * data built by PayMediaDataMapper. A record of any other type is rejected with
 * IllegalStateException before any of its fields are read.
 */
package chat.attachment.mapper

import javax.inject.Inject
import to.valreza.android.data.model.chat.AttachmentAudio
import to.valreza.android.data.model.chat.AttachmentImage
import to.valreza.android.data.model.chat.AttachmentMediaSize
import to.valreza.android.data.model.chat.AudioAttachment
import to.valreza.android.data.model.chat.ChatMessageAttachmentJson
import to.valreza.android.data.model.chat.MediaAttachmentUploadStatus
import to.valreza.android.utils.getTag

class AudioAttachmentMapper @Inject constructor(
    private val payMediaDataMapper: PayMediaDataMapper,
) {

    /**
     * @throws IllegalStateException
     */
    fun toAudioAttachment(
        messageId: String,
        json: ChatMessageAttachmentJson,
    ): AudioAttachment {
        if (json.type != "audio") {
            throw IllegalStateException("invalid ${json.getTag()}, audio, messageId: $messageId")
        }
        // The thumbnail is optional here: it is built only when both width and height are present,
        // and otherwise stays null instead of failing as it does in the image and video mappers.
        val thumbnail = if (json.thumbnailWidth != null && json.thumbnailHeight != null) {
            AttachmentImage(
                url = json.thumbnailUrl,
                size = AttachmentMediaSize(width = json.thumbnailWidth, height = json.thumbnailHeight)
            )
        } else {
            null
        }
        // A missing status is read as DONE, so a record without one is treated as a finished
        // upload.
        val uploadStatus = json.status?.let { MediaAttachmentUploadStatus.of(it) } ?: MediaAttachmentUploadStatus.DONE
        return AudioAttachment(
            audio = AttachmentAudio(
                url = json.url,
                duration = json.duration ?: 0L,
            ),
            thumbnail = thumbnail,
            expiresOn = json.expiresOn,
            caption = json.caption,
            pay = payMediaDataMapper.toPayMediaData(
                messageId = messageId,
                mediaSet = null,
                json = json,
            ),
            status = uploadStatus,
        )
    }
}
