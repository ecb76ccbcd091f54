/*
 * Converts a server attachment record of type video into a MediaAttachment.Video. It is stricter
 * than the audio mapper: the type, thumbnail size, upload status and video size must all be
 * present. Any gap throws IllegalStateException naming the missing part and the message id.
 * Pricing comes from PayMediaDataMapper with the optional media set.
 */
package chat.attachment.mapper

import javax.inject.Inject
import to.valreza.android.data.model.chat.AttachmentImage
import to.valreza.android.data.model.chat.AttachmentMediaSize
import to.valreza.android.data.model.chat.AttachmentVideo
import to.valreza.android.data.model.chat.ChatMessageAttachmentJson
import to.valreza.android.data.model.chat.MediaAttachment
import to.valreza.android.data.model.chat.MediaAttachmentUploadStatus
import to.valreza.android.data.model.chat.SetMediaData
import to.valreza.android.utils.getTag

class MediaAttachmentVideoMapper @Inject constructor(
    private val payMediaDataMapper: PayMediaDataMapper,
) {

    /**
     * @throws IllegalStateException
     */
    fun toVideo(
        messageId: String,
        mediaSet: SetMediaData?,
        json: ChatMessageAttachmentJson,
        index: Int,
        total: Int,
    ): MediaAttachment.Video {
        if (json.type != "video") {
            throw IllegalStateException("invalid ${json.getTag()}, video, messageId: $messageId")
        }
        // Both thumbnail dimensions are required, and a partial size is treated as invalid rather
        // than dropped.
        val thumbnail = if (json.thumbnailWidth != null && json.thumbnailHeight != null) {
            AttachmentImage(
                url = json.thumbnailUrl,
                size = AttachmentMediaSize(width = json.thumbnailWidth, height = json.thumbnailHeight)
            )
        } else {
            throw IllegalStateException("invalid ${json.getTag()}, thumbnail, messageId: $messageId")
        }
        // Index and total prefer the record's values over the arguments. A null status throws here
        // instead of defaulting to DONE as it does for audio. A missing duration becomes 0, while
        // a missing width or height fails.
        return MediaAttachment.Video(
            index = json.index ?: index,
            total = json.total ?: total,
            thumbnail = thumbnail,
            expiresOn = json.expiresOn,
            caption = json.caption,
            pay = payMediaDataMapper.toPayMediaData(messageId = messageId, mediaSet = mediaSet, json = json),
            status = json.status?.let { MediaAttachmentUploadStatus.of(it) }
                ?: throw IllegalStateException("invalid ${json.getTag()}, uploadStatus, messageId: $messageId, status: ${json.status}"),
            video = if (json.width != null && json.height != null) {
                AttachmentVideo(
                    url = json.url,
                    duration = json.duration ?: 0L,
                    size = AttachmentMediaSize(width = json.width, height = json.height)
                )
            } else {
                throw IllegalStateException("invalid ${json.getTag()}, video, messageId: $messageId")
            }
        )
    }
}
