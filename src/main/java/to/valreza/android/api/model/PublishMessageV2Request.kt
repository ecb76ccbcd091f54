/*
 * Value with four required strings and three optional fields that default to null; Moshi generates
 * its adapter, and targetReplyMessageId maps to the JSON key chatMessageIdRepliedFor.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import to.valreza.android.utils.RawJson

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PublishMessageV2Request(
    val id: String,
    val localId: String,
    val type: String,
    val text: String,
    val data: RawJson? = null,
    val uploads: List<List<UploadedItem>>? = null,
    @Json(name = "chatMessageIdRepliedFor")
    val targetReplyMessageId: String? = null
)
