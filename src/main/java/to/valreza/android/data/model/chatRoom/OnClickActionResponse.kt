/*
 * Click action of a chat-room ad: its type and target URL.
 */
package to.valreza.android.data.model.chatRoom

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnClickActionResponse(
    val type: String,
    val targetUrl: String
)
