/*
 * Maps image and video kinds to string ids; of returns null when nothing matches.
 */
package to.valreza.android.data.model.attachment

enum class AttachmentType(val id: String) {
    IMAGE("image"),
    VIDEO("video");

    companion object {
        fun of(id: String?) = values().firstOrNull { it.id == id }
    }
}
