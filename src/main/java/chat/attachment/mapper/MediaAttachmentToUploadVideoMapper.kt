/*
 * Builds a local video attachment that is still to be uploaded, with the record's file path as its
 * only data.
 */
package chat.attachment.mapper

import javax.inject.Inject
import to.valreza.android.data.model.chat.ChatMessageAttachmentToUploadJson
import to.valreza.android.data.model.chat.MediaAttachmentLocal

class MediaAttachmentToUploadVideoMapper @Inject constructor() {

    fun toVideoLocal(json: ChatMessageAttachmentToUploadJson): MediaAttachmentLocal.Video {
        return MediaAttachmentLocal.Video(
            path = json.filePath,
        )
    }
}
