/*
 * Holds fifteen chat message fields, nullable where the JSON may omit them, which
 * ChatMessageItemRepliedForJsonAdapter reads and writes.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.utils.RawJson

/**
 * With generateAdapter set, Moshi finds that adapter by its class name, so the two names must stay
 * matched.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ChatMessageItemRepliedFor(
    val id: String,
    val localId: String?,
    val fromCid: String,
    val cid: String,
    val data: RawJson?,
    val isNoticeItem: Boolean?,
    val type: String,
    val createdOn: String,
    val isOwnersNoticeItem: Boolean,
    val fromUid: String,
    val extra: Extra?,
    val name: String,
    val text: String,
    val skipTouch: Boolean?,
    val deleted: Boolean?
)
