/*
 * Uploads one prepared attachment file and turns the result into an uploaded-item record. The
 * storage path and session URI come from the prepare response. Price, validity and caption come
 * from the attachment. Size and media details come from the local file.
 */
package to.valreza.android.repo

import to.valreza.android.api.model.UploadFile
import to.valreza.android.api.model.UploadPrepareResponse
import to.valreza.android.api.model.UploadedItem
import to.valreza.android.data.model.chat.ChatMessageAttachmentToUploadJson

internal suspend fun uploadPreparedItem(
    prepare: UploadPrepareResponse,
    uploadFile: UploadFile,
    uploadKey: String?,
    item: ChatMessageAttachmentToUploadJson
): UploadedItem {
    // A null uploadKey becomes the text "null" through toString, and the returned value is stored
    // as the item's media path.
    val uploadedFile = UploadRepository.getInstance()
        .uploadFile(prepare.gcsPath, prepare.sessionUri, uploadFile.file, uploadFile.fileType, uploadKey.toString())

    // As an expression with no else branch, this when must cover every UploadFile subtype. Images
    // carry width and height, videos add duration, and audio carries duration with no dimensions.
    return when (uploadFile) {
        is UploadFile.Image -> UploadedItem(
            gcsPath = uploadedFile,
            fileType = uploadFile.fileType.mimeType,
            price = item.price,
            validFor = item.validFor,
            fileSize = uploadFile.file.length(),
            width = uploadFile.width,
            height = uploadFile.height,
            caption = item.caption
        )

        is UploadFile.Video -> UploadedItem(
            gcsPath = uploadedFile,
            fileType = uploadFile.fileType.mimeType,
            price = item.price,
            validFor = item.validFor,
            fileSize = uploadFile.file.length(),
            width = uploadFile.width,
            height = uploadFile.height,
            duration = uploadFile.duration,
            caption = item.caption
        )

        is UploadFile.Audio -> UploadedItem(
            gcsPath = uploadedFile,
            fileType = uploadFile.fileType.mimeType,
            price = item.price,
            validFor = item.validFor,
            fileSize = uploadFile.file.length(),
            duration = uploadFile.duration,
            caption = item.caption
        )
    }
}
