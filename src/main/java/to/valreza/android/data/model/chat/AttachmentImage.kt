/*
 * Holds a chat image attachment's nullable URL and its width and height.
 */
package to.valreza.android.data.model.chat

data class AttachmentImage(
    val url: String?,
    val size: AttachmentMediaSize
)
