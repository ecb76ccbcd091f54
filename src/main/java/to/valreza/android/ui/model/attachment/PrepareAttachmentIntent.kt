/*
 * Holds the commands sent to a PrepareAttachmentState through onIntent.
 */
package to.valreza.android.ui.model.attachment

import to.valreza.android.data.model.attachment.AttachmentSessionUri

sealed class PrepareAttachmentIntent {

    /**
     * Pairs the media target with the attachment id and session URI that it belongs to.
     */
    data class BuildAttachmentToUpload(
        val target: BuildAttachmentTarget,
        val attachmentId: String,
        val sessionUri: AttachmentSessionUri
    ) : PrepareAttachmentIntent()
}
