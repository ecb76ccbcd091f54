/*
 * Moshi-serialisable body for publishing a chat message, with four required strings and optional
 * raw data, uploads and reply target.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import to.valreza.android.utils.RawJson

@JsonClass(generateAdapter = true)
data class PublishMessageRequest(
    val id: String,
    val localId: String,
    val type: String,
    val text: String,
    val data: RawJson? = null,
    val uploads: List<UploadedItem>? = null,
    @Json(name = "chatMessageIdRepliedFor")
    val targetReplyMessageId: String? = null,
)
