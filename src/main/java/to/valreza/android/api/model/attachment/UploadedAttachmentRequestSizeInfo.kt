/*
 * Holds the size details of an uploaded attachment. Thumbnail and source are required, while
 * duration, preview and compressed default to null.
 */
package to.valreza.android.api.model.attachment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadedAttachmentRequestSizeInfo(
    val duration: Long? = null,
    val preview: UploadedAttachmentRequestSizeInfoItem? = null,
    val thumbnail: UploadedAttachmentRequestSizeInfoItem,
    val compressed: UploadedAttachmentRequestSizeInfoItem? = null,
    val source: UploadedAttachmentRequestSizeInfoItem,
)
