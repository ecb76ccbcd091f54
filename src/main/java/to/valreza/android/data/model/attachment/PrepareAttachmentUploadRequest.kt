/*
 * Bundles the inputs for preparing an upload: the source Uri, its upload media and file types, a
 * content hash, and a nullable no-audio flag.
 */
package to.valreza.android.data.model.attachment

import android.net.Uri
import to.valreza.android.api.model.UploadMediaType
import to.valreza.android.api.model.attachment.PrepareAttachmentType

data class PrepareAttachmentUploadRequest(
    val source: Uri,
    val contentType: UploadMediaType,
    val fileType: PrepareAttachmentType,
    val hash: AttachmentSourceHash,
    val hasNoAudio: Boolean?
)
