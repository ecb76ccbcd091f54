/*
 * A media attachment ready for upload, as a closed set of two shapes, image and video, so a `when`
 * over it needs no else branch. Both carry an id, the files to send and three dimensions as `Size`
 * values.
 */
package to.valreza.android.ui.model.attachment

import android.util.Size

sealed class AttachmentToUpload {

    abstract val attachmentId: String

    abstract val itemList: List<AttachmentToUploadItem>

    abstract val sourceSize: Size

    abstract val thumbnailSize: Size

    abstract val previewSize: Size

    data class Image(
        override val attachmentId: String,
        override val itemList: List<AttachmentToUploadItem>,
        override val sourceSize: Size,
        override val thumbnailSize: Size,
        override val previewSize: Size
    ) : AttachmentToUpload()

    /**
     * Video adds its duration and the dimensions after compression, beside the source size.
     */
    data class Video(
        override val attachmentId: String,
        override val itemList: List<AttachmentToUploadItem>,
        override val sourceSize: Size,
        override val thumbnailSize: Size,
        override val previewSize: Size,
        val videoDuration: Long,
        val compressedSize: Size
    ) : AttachmentToUpload()
}
