/*
 * Lists image processing kinds, each carrying its own upload name prefix.
 */
package to.valreza.android.api.model

enum class ImageProcessType(val prefix: String) {
    RESIZED("image_upload_resized_"),
    THUMBNAIL("image_upload_thumb_"),
    PREVIEW("image_upload_preview_")
}
