/*
 * Gives chat messages a local store by passing each call to a MessageDao taken from the
 * ValrezaRepository singleton's database. Suspend reads and writes mostly wrap the DAO call in
 * withContext on the injected IO dispatcher, so a caller can use them from the main thread and get
 * the result back on its own context. The observe methods do not suspend and return the DAO's
 * Flows directly. The class holds no state of its own, so calls can come in any order.
 */
package to.valreza.android.repo.chat

import chat.message.Message2
import chat.message.MessageKey
import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.PurchaseMediaRequest
import to.valreza.android.db.MessageDao
import to.valreza.android.db.model.chat.ChatStatus
import to.valreza.android.model.ChatAttachment
import to.valreza.android.model.ChatMediaItem
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.repo.ValrezaRepository

class MessageRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ChatMessageLocalStore {

    /**
     * A getter, not a stored field, so every access asks ValrezaRepository.getInstance() for the
     * database again. ValrezaRepository must therefore be ready before the first call.
     */
    private val dao: MessageDao
        get() = ValrezaRepository.getInstance().db.messageDao()

    /**
     * Everything in the store is removed, for all chats, not just one cid.
     */
    override suspend fun deleteAllMessages() {
        withContext(ioDispatcher) {
            dao.deleteAll()
        }
    }

    override suspend fun insertMessage(message: Message2) {
        withContext(ioDispatcher) {
            dao.insert2(message)
        }
    }

    /**
     * The list overloads hand the whole list to the DAO in one call instead of looping over single
     * inserts or updates here.
     */
    override suspend fun insertMessages(messageList: List<Message2>) {
        withContext(ioDispatcher) {
            dao.insertMessages(messageList)
        }
    }

    override suspend fun updateMessage(message: Message2) {
        withContext(ioDispatcher) {
            dao.updateMessage(message)
        }
    }

    /**
     * Stored rows are rewritten keeping their edge flags, and new ones are inserted with their
     * attachments (an update alone dropped every fetched message not stored yet).
     */
    override suspend fun upsertMessages(messageList: List<Message2>) {
        withContext(ioDispatcher) {
            messageList.forEach { dao.insertMessageMaintainingEdges(it) }
        }
    }

    suspend fun updateMaintainingEdges(messages: List<Message2>) {
        withContext(ioDispatcher) {
            dao.updateMessagesMaintainingEdges(messages)
        }
    }

    override suspend fun saveMessage(message: Message2) {
        withContext(ioDispatcher) {
            dao.insertMessageMaintainingEdges(message)
        }
    }

    override suspend fun deleteMessage(message: Message2) {
        withContext(ioDispatcher) {
            dao.deleteMessage(message)
        }
    }

    override suspend fun deleteMessages(messages: List<Message2>) {
        withContext(ioDispatcher) {
            messages.forEach { dao.deleteMessage(it) }
        }
    }

    /**
     * Buys the given attachments of one message (the items share its msgId) and returns the
     * message content the server sends back with them unlocked.
     */
    suspend fun purchaseMedia(items: List<ChatMediaItem>, purchasedInAlbum: Boolean): ChatOnlineContent =
        withContext(ioDispatcher) {
            ValrezaApi.getInstance().purchaseMedia(
                items.first().msgId,
                PurchaseMediaRequest(purchasedInAlbum, items.map { it.idx })
            ).channelItem
        }

    override suspend fun optimizeMessages(cid: String) {
        withContext(ioDispatcher) { dao.optimizeMessageStorage(cid) }
    }

    override suspend fun deleteMessagesForChat(cid: String) {
        dao.deleteChat(cid)
    }

    override suspend fun deleteMessageByLocalId(cid: String, localId: String) {
        dao.deleteByLocalId(cid, localId)
    }

    override suspend fun getMessagesByKeys(keys: List<MessageKey>): List<Message2> {
        return withContext(ioDispatcher) {
            dao.getMessages(keys)
        }
    }

    /**
     * The result is null when the DAO finds no message for this cid and id pair.
     */
    override suspend fun getMessageById(cid: String, id: String): Message2? {
        return withContext(ioDispatcher) {
            dao.getMessageById(cid, id)
        }
    }

    override suspend fun getMessage(cid: String, localId: String): Message2? {
        return withContext(ioDispatcher) {
            dao.getMessageByLocalId(cid, localId)
        }
    }

    override suspend fun hasMessage(cid: String, localId: String): Boolean {
        return withContext(ioDispatcher) {
            dao.existsByLocalId(cid, localId)
        }
    }

    override suspend fun getAttachmentsForMessage(msgId: String): List<ChatAttachment> {
        return dao.getAttachmentsByMsgId(msgId)
    }

    override suspend fun getMessagesForChat(cid: String): List<Message2> {
        return withContext(ioDispatcher) {
            dao.getMessagesByCid(cid)
        }
    }

    /**
     * timeOutSec and currentTime go through unchanged, so the caller supplies the clock value. The
     * DAO alone decides which messages count as incomplete.
     */
    override suspend fun getMessagesWithTimeout(
        cid: String,
        timeOutSec: Int,
        currentTime: Long
    ): List<Message2> {
        return withContext(ioDispatcher) {
            dao.getStalePendingMessages(cid, timeOutSec, currentTime)
        }
    }

    /**
     * These Flows get no flowOn here, so ioDispatcher is not applied to them. They come back
     * exactly as the DAO built them.
     */
    override fun observeMessages(cid: String): Flow<List<Message2>> =
        dao.getUnsentMessagesFlow(cid)

    override fun observeLastMessage(cid: String): Flow<Message2?> =
        dao.getLatestPendingMessageFlow(cid)

    override fun observeMessagesForChat(cid: String): Flow<List<Message2>> =
        dao.observeMessages(cid)

    /**
     * Only chatStatus.status, the enum's stored value, reaches the DAO, not the enum itself.
     */
    override fun observeMessagesByStatus(cid: String, chatStatus: ChatStatus): Flow<Message2?> =
        dao.observeLatestByState(cid, chatStatus.status)
}
