/*
 * Response body that only reports whether the attachment was deleted.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteChatAttachmentResponse(
    val success: Boolean
)
