/*
 * Outcome of preparing an upload: either a new attachment id with its session URIs, or only the id
 * of an existing attachment.
 */
package to.valreza.android.data.model.attachment

sealed class PrepareAttachmentUploadResult {
    data class Prepared(val attachmentId: String, val sessionUri: AttachmentSessionUri) : PrepareAttachmentUploadResult()

    data class AttachmentExist(val attachmentId: String) : PrepareAttachmentUploadResult()
}
