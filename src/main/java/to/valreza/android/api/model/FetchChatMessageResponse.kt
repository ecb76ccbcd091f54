/*
 * Wraps one required ChatMessageJson, read from the item key, as a reply body.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.model.ChatMessageJson

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchChatMessageResponse(
    val item: ChatMessageJson
)
