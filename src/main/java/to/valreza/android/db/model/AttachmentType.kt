/*
 * Kinds of media an attachment can hold.
 */
package to.valreza.android.db.model

enum class AttachmentType {
    IMAGE,
    VIDEO,
    AUDIO,
    MEDIA
}
