/*
 * One-time outcomes of preparing an attachment: the finished upload on success, or a failure whose
 * message may be null.
 */
package to.valreza.android.ui.model.attachment

sealed class PrepareAttachmentSideEffect {

    data class OnPrepareSucceeded(
        val attachmentToUpload: AttachmentToUpload
    ) : PrepareAttachmentSideEffect()

    data class OnPrepareFailed(
        val message: String? = null
    ) : PrepareAttachmentSideEffect()
}
