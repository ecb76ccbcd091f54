/*
 * One attachment of a chat message as stored in the message's attachments JSON: its type (image,
 * video, audio ...), its place in the set, its sale state and price, and the media and thumbnail
 * URLs with their sizes. Moshi reads it through ChatMessageAttachmentJsonJsonAdapter.
 */
package to.valreza.android.data.model.chat

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
data class ChatMessageAttachmentJson(
    val type: String,
    val index: Int?,
    val total: Int?,
    val status: String?,
    val expiresOn: Instant?,
    val price: Int?,
    val paid: Boolean? = null,
    val mediaSetPrice: Int? = null,
    val sumPrice: Int? = null,
    val thumbnailUrl: String? = null,
    val thumbnailWidth: Int? = null,
    val thumbnailHeight: Int? = null,
    val url: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val duration: Long? = null,
    val caption: String? = null,
)
