/*
 * Groups the four string URIs of one upload session, returned inside
 * PrepareAttachmentUploadResult.Prepared.
 */
package to.valreza.android.data.model.attachment

data class AttachmentSessionUri(
    val source: String,
    val thumbnail: String,
    val compressed: String,
    val preview: String
)
