/*
 * Holds a required list of ChatMessageJson items and a nullable itemCursor string, both filled by
 * a Moshi-generated adapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.model.ChatMessageJson

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ChatMessageResponse (
    val itemCursor: String?,
    val items: List<ChatMessageJson>
)
