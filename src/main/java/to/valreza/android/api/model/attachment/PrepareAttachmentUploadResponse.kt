/*
 * Holds the response to an attachment upload preparation. Every field defaults to null, so an
 * empty JSON object still decodes.
 */
package to.valreza.android.api.model.attachment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepareAttachmentUploadResponse(
    /**
     * 첨부파일 업로드를 위한 URL
     */
    val sessionUriMap: PrepareAttachmentUploadSessionUriResponse? = null,

    val attachmentId: String? = null,

    val attachment: AttachmentResponse? = null,
)
