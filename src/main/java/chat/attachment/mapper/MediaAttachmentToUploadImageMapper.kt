/*
 * Builds a local image attachment that is still to be uploaded, with the record's file path as its
 * only data.
 */
package chat.attachment.mapper

import javax.inject.Inject
import to.valreza.android.data.model.chat.ChatMessageAttachmentToUploadJson
import to.valreza.android.data.model.chat.MediaAttachmentLocal

class MediaAttachmentToUploadImageMapper @Inject constructor() {

    fun toImageLocal(json: ChatMessageAttachmentToUploadJson): MediaAttachmentLocal.Image {
        return MediaAttachmentLocal.Image(
            path = json.filePath,
        )
    }
}
