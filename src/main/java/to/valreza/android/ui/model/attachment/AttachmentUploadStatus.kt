/*
 * Upload state: progress while uploading, failure with an optional message defaulting to null, or
 * one shared success object.
 */
package to.valreza.android.ui.model.attachment

sealed class AttachmentUploadStatus {

    data class Uploading(val progress: Float) : AttachmentUploadStatus()

    data class UploadFailed(val message: String? = null) : AttachmentUploadStatus()

    object UploadSucceeded : AttachmentUploadStatus()
}
