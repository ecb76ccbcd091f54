/*
 * Converts a prepare-upload response into a result: an existing attachment takes priority, an id
 * plus a session URI map yields a prepared upload, and anything else throws IllegalStateException.
 */
package app.attachment

import javax.inject.Inject
import to.valreza.android.api.model.attachment.PrepareAttachmentUploadResponse
import to.valreza.android.data.model.attachment.AttachmentSessionUri
import to.valreza.android.data.model.attachment.PrepareAttachmentUploadResult

class PrepareAttachmentUploadMapper @Inject constructor() {
    fun map(response: PrepareAttachmentUploadResponse): PrepareAttachmentUploadResult {
        return when {
            // This branch is checked first, so a response that carries both an attachment and
            // session URIs still maps to AttachmentExist.
            response.attachment != null -> PrepareAttachmentUploadResult.AttachmentExist(
                response.attachment.id
            )

            // An id without a session URI map, or a map without an id, falls through to the error
            // branch.
            response.attachmentId != null && response.sessionUriMap != null -> PrepareAttachmentUploadResult.Prepared(
                response.attachmentId,
                AttachmentSessionUri(
                    response.sessionUriMap.source,
                    response.sessionUriMap.thumbnail,
                    response.sessionUriMap.compressed,
                    response.sessionUriMap.preview
                )
            )

            else -> error("invalid result, response: $response")
        }
    }
}
