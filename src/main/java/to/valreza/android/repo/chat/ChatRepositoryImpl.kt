/*
 * Implements ChatMessageRepository by forwarding each chat message call, unchanged, to the shared
 * ValrezaApi instance and returning its response as is. Every method first switches to the injected
 * IO dispatcher with withContext, so the api call runs on that dispatcher. Any exception thrown by
 * the call is rethrown to the caller.
 */
package to.valreza.android.repo.chat

import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.ChatMessageResponse
import to.valreza.android.api.model.ChatUpdatedItemsResponse
import to.valreza.android.api.model.LastSeenItemResponse
import to.valreza.android.api.model.PublishMessageRequest
import to.valreza.android.api.model.PublishMessageResponse

class ChatRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ChatMessageRepository {

    /**
     * Taken once at construction from getInstance rather than injected, so every call on this
     * repository goes through the same api object.
     */
    private val api = ValrezaApi.getInstance()

    override suspend fun getChatMessages(
        cid: String, order: String, limit: Int?, cursor: String?
    ): ChatMessageResponse = withContext(ioDispatcher) {
        api.getChatMessage(cid, order, limit, cursor)
    }

    /**
     * The server's reply is not passed on: the interface returns Unit.
     */
    override suspend fun deleteChatMessage(messageId: String): Unit = withContext(ioDispatcher) {
        api.deleteChatMessage(messageId)
    }

    override suspend fun getChatAlbumMessages(
        cid: String,
        order: String,
        limit: Int?,
        cursor: String?,
        includePrevLastItem: Boolean?
    ): ChatMessageResponse = withContext(ioDispatcher) {
        // The nullable limit, cursor and includePrevLastItem are passed through as is, including
        // null.
        api.getChatAlbumMessages(cid, order, limit, cursor, includePrevLastItem)
    }

    override suspend fun getUpdatedChatMessages(
        cid: String, limit: Int?, cursor: String?
    ): ChatUpdatedItemsResponse = withContext(ioDispatcher) {
        api.getUpdatedChatMessages(cid, limit, cursor)
    }

    override suspend fun postLastSeenChatMessage(
        cid: String, itemId: String
    ): LastSeenItemResponse = withContext(ioDispatcher) {
        api.postLastSeenChatMessage(cid, itemId)
    }

    override suspend fun publishMessage(
        cid: String, request: PublishMessageRequest
    ): PublishMessageResponse = withContext(ioDispatcher) {
        api.publishMessage(cid, request)
    }
}
