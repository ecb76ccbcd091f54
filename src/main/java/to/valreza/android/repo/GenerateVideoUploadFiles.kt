/*
 * Generates video upload files for a chat attachment through the repository's upload helper.
 */
package to.valreza.android.repo

import android.net.Uri

import java.io.File

import to.valreza.android.data.model.chat.ChatMessageAttachmentToUploadJson
import to.valreza.android.model.GeneratedVideoUploadFiles

/**
 * The last argument is true only when the attachment's price is above zero.
 */
internal suspend fun generateVideoUploadFiles(
    repo: MessageRepository,
    file: File,
    uploadId: String,
    uploadMessageData: ChatMessageAttachmentToUploadJson,
): GeneratedVideoUploadFiles = repo.uploadRepo.generateVideoFiles(repo.app.applicationContext, Uri.fromFile(file), uploadId, uploadMessageData.price > 0)
