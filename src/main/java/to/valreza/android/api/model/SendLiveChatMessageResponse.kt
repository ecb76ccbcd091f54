/*
 * Response holding a single required chatItem of type LiveChatMessageResponse.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendLiveChatMessageResponse(
    val chatItem: LiveChatMessageResponse,
)
