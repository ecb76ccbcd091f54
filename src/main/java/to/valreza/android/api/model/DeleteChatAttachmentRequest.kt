/*
 * Request body that picks one attachment to delete, by message ID and index.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteChatAttachmentRequest(
    val chatMessageId: String,
    val index: Int,
    val fromNotice: Boolean
)
