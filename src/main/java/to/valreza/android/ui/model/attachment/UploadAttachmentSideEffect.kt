/*
 * One-off results published through UploadAttachmentState.sideEffect: the prepared upload's id and
 * session URI, or the upload's final outcome.
 */
package to.valreza.android.ui.model.attachment

import to.valreza.android.data.model.attachment.AttachmentSessionUri

sealed class UploadAttachmentSideEffect {
    data class OnUploadPrepared(
        val attachmentId: String,
        val sessionUri: AttachmentSessionUri
    ) : UploadAttachmentSideEffect()

    sealed class OnUploadCompleted : UploadAttachmentSideEffect() {
        data class Succeeded(val attachmentId: String) : OnUploadCompleted()
        /**
         * message defaults to null, so a failure may carry no text.
         */
        data class Failed(val message: String? = null) : OnUploadCompleted()
    }
}
