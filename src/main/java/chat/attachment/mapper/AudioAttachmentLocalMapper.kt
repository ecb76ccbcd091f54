/*
 * Builds a local audio attachment that is not yet uploaded from an upload record, keeping only its
 * file path as data and its caption.
 */
package chat.attachment.mapper

import javax.inject.Inject
import to.valreza.android.data.model.chat.AudioAttachmentLocal
import to.valreza.android.data.model.chat.ChatMessageAttachmentToUploadJson

class AudioAttachmentLocalMapper @Inject constructor() {

    fun toAudioAttachmentLocal(
        json: ChatMessageAttachmentToUploadJson
    ): AudioAttachmentLocal {
        return AudioAttachmentLocal(
            path = json.filePath,
            caption = json.caption
        )
    }
}
