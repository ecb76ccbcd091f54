/*
 * Response body holding exactly one AttachmentResponse under the "attachment" key.
 */
package to.valreza.android.api.model.attachment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetUploadedAttachmentResponse(
    val attachment: AttachmentResponse
)
