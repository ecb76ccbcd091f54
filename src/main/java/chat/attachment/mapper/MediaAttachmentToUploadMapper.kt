/*
 * Decides how a pending upload record becomes a local media attachment by classifying its MIME
 * type through UploadMediaType and handing the record to the image or video upload mapper.
 */
package chat.attachment.mapper

import javax.inject.Inject
import to.valreza.android.api.model.TypeOfMime
import to.valreza.android.api.model.UploadMediaType
import to.valreza.android.data.model.chat.ChatMessageAttachmentToUploadJson
import to.valreza.android.data.model.chat.MediaAttachmentLocal

class MediaAttachmentToUploadMapper @Inject constructor(
    private val mediaAttachmentToUploadImageMapper: MediaAttachmentToUploadImageMapper,
    private val mediaAttachmentToUploadVideoMapper: MediaAttachmentToUploadVideoMapper,
) {
    /**
     * Returns [MediaAttachmentLocal.Image] or [MediaAttachmentLocal.Video] depending on the MIME type of [json].
     *
     * @throws IllegalStateException if the MIME type is neither an image nor a video
     */

    fun toMediaAttachmentLocal(
        messageId: String,
        json: ChatMessageAttachmentToUploadJson,
    ): MediaAttachmentLocal =
        when (UploadMediaType.of(json.mimeType)?.type) {
            // UploadMediaType.of may give null for an unknown MIME type. The safe call sends that
            // null into the else branch, so an unrecognised type throws just like a type that is
            // not media.
            TypeOfMime.IMAGE -> mediaAttachmentToUploadImageMapper.toImageLocal(json)
            TypeOfMime.VIDEO -> mediaAttachmentToUploadVideoMapper.toVideoLocal(json)
            else -> throw IllegalStateException(
                "invalid ChatMessageAttachmentToUploadJson, messageId: $messageId, fileType: ${json.mimeType}"
            )
        }
}
