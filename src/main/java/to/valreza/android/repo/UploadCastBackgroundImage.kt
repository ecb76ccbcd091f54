/*
 * Uploads a file to the session given by a prepare response, then wraps the returned file key with
 * the image's size, MIME type and byte length as a LiveCastBackgroundImageUploadedItem.
 */
package to.valreza.android.repo

import to.valreza.android.api.model.UploadFile
import to.valreza.android.api.model.UploadPrepareResponse
import to.valreza.android.model.LiveCastBackgroundImageUploadedItem

internal suspend fun uploadCastBackgroundImage(
    repository: LiveRepository,
    prepare: UploadPrepareResponse,
    uploadFile: UploadFile
): LiveCastBackgroundImageUploadedItem {
    // The upload runs for every file type; the type check below happens only after fileKey is
    // returned.
    val fileKey = repository.uploadRepo.uploadFile(
        gcsPath = prepare.gcsPath,
        sessionUri = prepare.sessionUri,
        file = uploadFile.file,
        fileType = uploadFile.fileType, uploadKey = null
    )

    // Only UploadFile.Image supplies width and height; any other variant throws
    // IllegalStateException.
    return when (uploadFile) {
        is UploadFile.Image -> {
            LiveCastBackgroundImageUploadedItem(
                fileType = uploadFile.fileType.mimeType,
                gcsPath = fileKey,
                width = uploadFile.width,
                height = uploadFile.height,
                fileSize = uploadFile.file.length()
            )
        }
        else -> throw IllegalStateException("not supported uploadFileType, type: $uploadFile")
    }
}
