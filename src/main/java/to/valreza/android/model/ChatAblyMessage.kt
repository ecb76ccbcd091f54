/*
 * Models the two chat events, new and updated, that both carry a ChatMessageJson payload; Moshi
 * generates an adapter for each subclass.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

sealed class ChatAblyMessage : ValrezaAblyMessage() {

    @JsonClass(generateAdapter = true)
    data class NewItem(
        override val item: ChatMessageJson,
    ) : ChatAblyMessage()

    @JsonClass(generateAdapter = true)
    data class UpdateItem(
        override val item: ChatMessageJson,
    ) : ChatAblyMessage()

    abstract val item: ChatMessageJson
}
