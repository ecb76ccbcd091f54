/*
 * Pairs one local file with its upload session URI and media type.
 */
package to.valreza.android.ui.model.attachment

import java.io.File
import to.valreza.android.api.model.UploadMediaType

data class AttachmentToUploadItem(
    val file: File,
    val sessionUri: String,
    val mediaType: UploadMediaType
)
