/*
 * Requests passed to UploadAttachmentState.onIntent: PrepareUpload carries the preparation
 * request, and Upload carries the attachment to send.
 */
package to.valreza.android.ui.model.attachment

import to.valreza.android.data.model.attachment.PrepareAttachmentUploadRequest

sealed class UploadAttachmentIntent {
    data class PrepareUpload(val request: PrepareAttachmentUploadRequest) : UploadAttachmentIntent()
    data class Upload(val attachment: AttachmentToUpload) : UploadAttachmentIntent()
}
