/*
 * Upload phases exposed through UploadAttachmentState.status: idle, preparing, or uploading with a
 * Float progress value.
 */
package to.valreza.android.ui.model.attachment

sealed class UploadAttachmentStatus {
    object OnIdle : UploadAttachmentStatus()
    object OnPrepareUpload : UploadAttachmentStatus()
    data class OnUploading(val progress: Float) : UploadAttachmentStatus()
}
