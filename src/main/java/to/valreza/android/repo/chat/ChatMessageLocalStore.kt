/*
 * Contract for the on-device store of chat messages. It offers reads, Flow observers and writes
 * for Message2 values scoped by cid, plus an attachment lookup by message id. A message is
 * addressed either by localId or by id within a cid. Writes come in insert, upsert, update and
 * save forms, and the implementation decides how these differ.
 */
package to.valreza.android.repo.chat

import kotlinx.coroutines.flow.Flow
import to.valreza.android.db.model.chat.ChatStatus
import to.valreza.android.model.ChatAttachment
import to.valreza.android.model.ChatMediaItem
import chat.message.Message2
import chat.message.MessageKey

interface ChatMessageLocalStore {
    fun observeMessages(cid: String): Flow<List<Message2>>
    suspend fun getMessagesByKeys(keys: List<MessageKey>): List<Message2>
    suspend fun getMessagesWithTimeout(cid: String, timeOutSec: Int, currentTime: Long): List<Message2>
    fun observeLastMessage(cid: String): Flow<Message2?>

    suspend fun getMessagesForChat(cid: String): List<Message2>
    suspend fun insertMessage(message: Message2)
    suspend fun insertMessages(messageList: List<Message2>)
    suspend fun upsertMessages(messageList: List<Message2>)
    suspend fun updateMessage(message: Message2)
    suspend fun deleteMessage(message: Message2)
    suspend fun deleteMessages(messages: List<Message2>)
    suspend fun deleteAllMessages()
    suspend fun deleteMessagesForChat(cid: String)
    suspend fun getAttachmentsForMessage(msgId: String): List<ChatAttachment>
    /**
     * Addressed by cid plus localId, the same pair that hasMessage and deleteMessageByLocalId use.
     * The result is nullable.
     */
    suspend fun getMessage(cid: String, localId: String): Message2?
    suspend fun hasMessage(cid: String, localId: String): Boolean
    suspend fun saveMessage(message: Message2)
    /**
     * Despite the plural name, this emits a single nullable Message2 for the given status, not a
     * list.
     */
    fun observeMessagesByStatus(cid: String, chatStatus: ChatStatus): Flow<Message2?>
    suspend fun deleteMessageByLocalId(cid: String, localId: String)

    fun observeMessagesForChat(cid: String): Flow<List<Message2>>

    /**
     * Looks a message up by id, whereas getMessage takes a localId.
     */
    suspend fun getMessageById(cid: String, id: String): Message2?

    /** The message's attachments that are still to be bought, for the purchase dialog. */
    suspend fun getMessagesForPurchase(msgId: String): List<ChatMediaItem> =
        getAttachmentsForMessage(msgId).filter { it.paid != true }

    /** Trims the room's stored messages to the newest ones and marks the oldest kept as its first edge. */
    suspend fun optimizeMessages(cid: String)

    /**
     * Messages still init or sending 30 seconds after they were made are marked failed, so the
     * room shows them with the resend action.
     */
    suspend fun retryIncompleteMessages(cid: String) {
        getMessagesWithTimeout(cid, 30, System.currentTimeMillis()).forEach {
            saveMessage(it.copy(status = ChatStatus.STATUS_FAILED.status))
        }
    }
}
