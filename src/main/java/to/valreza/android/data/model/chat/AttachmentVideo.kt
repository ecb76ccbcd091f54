/*
 * Holds a chat video attachment's nullable URL, dimensions and duration.
 */
package to.valreza.android.data.model.chat

data class AttachmentVideo(
    val url: String?,
    val size: AttachmentMediaSize,
    val duration: Long
)
