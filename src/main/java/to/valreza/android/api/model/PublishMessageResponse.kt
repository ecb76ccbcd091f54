/*
 * Wraps the single chat item returned when a message is published.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import to.valreza.android.model.ChatMessageJson

@JsonClass(generateAdapter = true)
data class PublishMessageResponse(
    val chatItem: ChatMessageJson
)
