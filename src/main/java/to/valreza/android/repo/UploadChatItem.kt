/*
 * Uploads one chat attachment file and wraps the returned file URL, together with the attachment's
 * metadata, in a single-element list of uploaded items.
 */
package to.valreza.android.repo

import java.io.File

import to.valreza.android.api.model.UploadMediaType
import to.valreza.android.api.model.UploadType
import to.valreza.android.api.model.UploadedItem
import to.valreza.android.data.model.chat.ChatMessageAttachmentToUploadJson
import to.valreza.android.data.model.upload.UnsupportedUploadMediaTypeException

internal suspend fun uploadChatItem(
    uploadMessageData: ChatMessageAttachmentToUploadJson,
    file: File,
    uploadId: String,
): List<UploadedItem> {
    // An unrecognised MIME type throws UnsupportedUploadMediaTypeException before any upload
    // starts.
    val type = UploadMediaType.of(uploadMessageData.mimeType)
        ?: throw UnsupportedUploadMediaTypeException("mimeType: ${uploadMessageData.mimeType}")
    // The upload id gets the suffix ":0", so an id of "abc" is sent as "abc:0".
    val fileUrl = UploadRepository.getInstance().uploadFile(UploadType.CHAT, file, type, uploadId = "$uploadId:0")
    // Size is the file's length in bytes; price, validity and caption are copied unchanged from
    // the attachment data.
    return listOf(
        UploadedItem(
            gcsPath = fileUrl,
            fileType = uploadMessageData.mimeType,
            price = uploadMessageData.price,
            validFor = uploadMessageData.validFor,
            fileSize = file.length(),
            caption = uploadMessageData.caption,
        ),
    )
}
