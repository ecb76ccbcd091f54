/*
 * Declares suspend operations to read, delete and publish chat messages and to mark a message as
 * seen, each returning the API response model directly.
 */
package to.valreza.android.repo.chat

import to.valreza.android.api.model.ChatMessageResponse
import to.valreza.android.api.model.ChatUpdatedItemsResponse
import to.valreza.android.api.model.LastSeenItemResponse
import to.valreza.android.api.model.PublishMessageRequest
import to.valreza.android.api.model.PublishMessageResponse

interface ChatMessageRepository {
    /**
     * The order is a plain String rather than MessageFetchOrder, and a null limit or cursor leaves
     * that choice to the implementation.
     */
    suspend fun getChatMessages(cid: String, order: String, limit: Int?, cursor: String?): ChatMessageResponse
    suspend fun deleteChatMessage(messageId: String)
    suspend fun getChatAlbumMessages(
            cid: String,
            order: String,
            limit: Int?,
            cursor: String?,
            includePrevLastItem: Boolean?
    ): ChatMessageResponse

    suspend fun getUpdatedChatMessages(cid: String, limit: Int?, cursor: String?): ChatUpdatedItemsResponse
    suspend fun postLastSeenChatMessage(cid: String, itemId: String): LastSeenItemResponse

    suspend fun publishMessage(cid: String, request: PublishMessageRequest): PublishMessageResponse
}
