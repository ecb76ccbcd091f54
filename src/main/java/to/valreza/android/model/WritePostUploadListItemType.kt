/*
 * Kinds of upload list rows, each carrying its own string tag.
 */
package to.valreza.android.model

enum class WritePostUploadListItemType(val type: String) {
    MEDIA_IMAGE("media_image"),
    MEDIA_VIDEO("media_video"),
    ADD_MEDIA("add_media");
}
