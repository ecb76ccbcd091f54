/*
 * Builds audio upload files for a chat attachment by handing the file at the attachment's stored
 * path and the given media type to the repository's upload helper.
 */
package to.valreza.android.repo

import java.io.File

import to.valreza.android.api.model.UploadMediaType
import to.valreza.android.data.model.chat.ChatMessageAttachmentToUploadJson
import to.valreza.android.model.GeneratedAudioUploadFiles

internal suspend fun prepareAudioUpload(
    repo: MessageRepository,
    uploadMessageData: ChatMessageAttachmentToUploadJson,
    mimeType: UploadMediaType,
): GeneratedAudioUploadFiles = repo.uploadRepo.generateAudioFiles(File(uploadMessageData.filePath), mimeType)
