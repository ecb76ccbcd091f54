/*
 * Moshi adapter that maps ChatMessageJson to ChatOnlineContent and back through the two companion
 * converters on ChatOnlineContent.
 */
package to.valreza.android.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.ChatMessageJson

internal class ChatOnlineContentAdapter {
    @FromJson
    fun chatMessageFromJson(json: ChatMessageJson): ChatOnlineContent {
        return ChatOnlineContent.fromChatMessageJson(json)
    }

    @ToJson
    fun chatMessageToJson(content: ChatOnlineContent): ChatMessageJson {
        return ChatOnlineContent.toChatMessageJson(content)
    }
}
