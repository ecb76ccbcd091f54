/*
 * Pairs a device file path with an optional caption for audio.
 */
package to.valreza.android.data.model.chat

data class AudioAttachmentLocal(
    val path: String,
    val caption: String?,
)
