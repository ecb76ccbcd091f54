/*
 * Request body pairing an attachment id string with its UploadedAttachmentRequestSizeInfo.
 */
package to.valreza.android.api.model.attachment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadedAttachmentRequest(
    val attachmentId: String,
    val sizeInfo: UploadedAttachmentRequestSizeInfo
)
