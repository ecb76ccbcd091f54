/*
 * Holds a chat audio attachment's nullable URL and its duration.
 */
package to.valreza.android.data.model.chat

data class AttachmentAudio(
    val url: String?,
    val duration: Long
)
