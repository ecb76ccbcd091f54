package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.model.ChatMessageJson

/**
 * Response to deleting a chat message
 *
 * @property item the chat message
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class DeleteChatMessageResponse(
    val item: ChatMessageJson
)
