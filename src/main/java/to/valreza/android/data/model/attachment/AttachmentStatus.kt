/*
 * Maps attachment processing states to their string ids.
 */
package to.valreza.android.data.model.attachment

enum class AttachmentStatus(val id: String) {
    READY_TO_UPLOAD("readyToUpload"),
    UPLOADED("uploaded"),
    IN_TRANSCODING("inTranscoding"),
    READY_TO_SERVE("readyToServe");

    companion object {
        /**
         * Linear search by exact id match, so a null or unknown id returns null rather than
         * throwing.
         */
        fun of(id: String?) = values().firstOrNull { it.id == id }
    }
}
