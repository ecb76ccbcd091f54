/*
 * Maps upload status strings to enum values, and of returns null for any id it does not recognise.
 */
package to.valreza.android.data.model.chat

enum class MediaAttachmentUploadStatus(val id: String) {
    UPLOADED("uploaded"),
    DONE("done"),
    ;

    companion object {
        fun of(id: String): MediaAttachmentUploadStatus? = entries.firstOrNull { it.id == id }
    }
}
