/*
 * Turns a decoded message into a chat system message when its type equals the chat type id, and
 * returns null for any other type.
 */
package to.valreza.android.api.model

import to.valreza.android.model.SystemMessage
import to.valreza.android.model.VideoEncodedType

data class VideoEncodedAblyResponse(
    val type: String,
    val cid: String? = null,
    val itemId: String? = null,
) {
    fun toVideoEncoded(): SystemMessage.VideoEncodedChat? =
        if (type == VideoEncodedType.CHAT.id) {
            if (cid != null && itemId != null) {
                SystemMessage.VideoEncodedChat(cid, itemId)
            } else {
                // A chat-typed message without cid or itemId counts as malformed and throws, and
                // the error text includes the whole response.
                throw IllegalStateException("invalid videoEncoded ably message, response: $this")
            }
        } else {
            null
        }
}
