/*
 * Contract for message work in a conversation named by a cid string. Suspend calls fetch, load,
 * publish, cancel, delete and translate messages, and fetch around a cursor or a reply target. Several of
 * these return nothing, while the observe functions expose Flows of the message list, the latest
 * or last message, and an id-to-translation map for a locale. getMessagesByKeys and
 * getMessagesWithTimeout return plain lists instead.
 */
package to.valreza.android.repo.chat

import kotlinx.coroutines.flow.Flow
import to.valreza.android.api.model.Emoticon
import to.valreza.android.api.model.LastSeenItemResponse
import to.valreza.android.api.model.PublishMessageRequest
import to.valreza.android.model.Cid
import chat.message.Message2
import chat.message.MessageKey

interface ChatRoomRepository {
    suspend fun fetchTranslatedMessages(ids: List<String>, locale: String, cid: String)
    /**
     * All paging inputs are optional: limit and cursor may be null, and paginationTriggerId
     * defaults to null. lastItemId is an optional callback that receives a String id rather than a
     * return value.
     */
    suspend fun fetchChatMessages(
        cid: String,
        order: MessageFetchOrder,
        limit: Int?,
        cursor: String?,
        paginationTriggerId: String? = null,
        lastItemId: ((String) -> Unit)? = null
    )

    suspend fun fetchAroundMessagesFromReplyTarget(cid: String, id: String)
    suspend fun postLastSeenChatMessage(cid: String, itemId: String): LastSeenItemResponse

    /**
     * Values in the emitted map are nullable String entries keyed by String, so a key can be
     * present with no translation.
     */
    fun observeTranslationMap(locale: String, cid: String): Flow<Map<String, String?>>
    fun observeMessageList(cid: String): Flow<List<Message2>>
    fun observeLatestMessage(cid: String): Flow<Message2?>

    suspend fun deleteMessage(cid: String, messageId: String)
    suspend fun cancelMessage(cid: String, id: String)

    suspend fun loadMessages(cid: String, limit: Int?, cursor: String?)
    // A room's newest messages, as loadMessages gives them with no limit or cursor.
    suspend fun loadChatRoomData(cid: Cid) = loadMessages(cid.id, null, null)
    suspend fun fetchAroundMessages(cid: String, cursor: String)

    suspend fun fetchTranslatedReplyTargetMessages(ids: List<String>, locale: String, cid: String)
    suspend fun publishMessage(cid: String, request: PublishMessageRequest)
    fun observeMessages(cid: String): Flow<List<Message2>>
    suspend fun getMessagesByKeys(keys: List<MessageKey>): List<Message2>
    /**
     * The caller supplies the timeout in seconds together with the current time as a Long.
     */
    suspend fun getMessagesWithTimeout(cid: String, timeOutSec: Int, currentTime: Long): List<Message2>
    fun observeLastMessage(cid: String): Flow<Message2?>

    /** Publishes a text or emoticon message (a reply when targetReplyMessageId is set), for the given plans only when targetPlanIds is set. */
    suspend fun sendMessage(cid: String, text: String, emoticon: Emoticon?, targetPlanIds: List<String>?, targetReplyMessageId: String?)

    /** fetchChatMessages with no pagination trigger, telling onLoading true before and false after. */
    suspend fun fetchMessages(cid: String, order: MessageFetchOrder, limit: Int?, cursor: String?, onLoading: (Boolean) -> Unit)
}
