/*
 * Live chat message request, where type defaults to "text" if omitted.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendLiveChatMessageRequest(
    val localId: String,
    val type: String = "text",
    val text: String,
)
