/*
 * Lists the upload media kinds, each with its lowercase string identifier.
 */
package to.valreza.android.model

enum class EditPostUploadListItemType(val type: String) {
    MEDIA_IMAGE("media_image"),
    MEDIA_VIDEO("media_video"),
    MEDIA_AUDIO("media_audio"),
}
