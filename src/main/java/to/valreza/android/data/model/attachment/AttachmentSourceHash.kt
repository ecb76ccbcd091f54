/*
 * Wraps the source hash string so PrepareAttachmentUploadRequest takes a distinct type.
 */
package to.valreza.android.data.model.attachment

data class AttachmentSourceHash(
    val value: String
)
