/*
 * Generates image upload files for a chat attachment through the repository's upload helper,
 * passing the app context, a file URI and the attachment's price.
 */
package to.valreza.android.repo

import android.net.Uri

import java.io.File

import to.valreza.android.data.model.chat.ChatMessageAttachmentToUploadJson
import to.valreza.android.model.GeneratedImageUploadFiles

internal suspend fun generateImageUploadFiles(
    repo: MessageRepository,
    file: File,
    uploadMessageData: ChatMessageAttachmentToUploadJson,
): GeneratedImageUploadFiles = repo.uploadRepo.generateImageFiles(repo.app.applicationContext, Uri.fromFile(file), uploadMessageData.price)
