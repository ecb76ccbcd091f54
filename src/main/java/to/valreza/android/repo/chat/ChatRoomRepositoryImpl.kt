/*
 * Serves one chat room's messages, mostly by passing reads to a local message store, and runs
 * paged fetches and translations on the default dispatcher. Translations are stored in the
 * database and exposed as a map from message id to translated text. Translation fetches run one at
 * a time under a mutex held by the companion object, so all instances share it. Each fetch skips
 * ids that already have a translation, asks the API for the rest and matches the results back to
 * messages by position. Publishing saves a message as sending, then replaces it with the server's
 * copy or marks it failed, and emits a result event in both cases.
 */
package to.valreza.android.repo.chat

import androidx.lifecycle.LiveData
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import keyvalue.KeyValueRepository
import chat.message.Message2
import chat.message.MessageKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import javax.inject.Inject
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.ChatTranslateRequest
import to.valreza.android.api.model.Emoticon
import to.valreza.android.api.model.LastSeenItemResponse
import to.valreza.android.api.model.PublishMessageRequest
import to.valreza.android.model.EmoticonInfo
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.RawJson
import java.util.UUID
import to.valreza.android.data.model.chat.SendMessageResult
import to.valreza.android.db.ChatMessageDao
import to.valreza.android.db.model.chat.ChatStatus
import to.valreza.android.model.AuthUser
import to.valreza.android.model.ChatTranslation
import to.valreza.android.model.KeyValue
import to.valreza.android.repo.ValrezaRepository
import event.SendMessageResultEventRepository

class ChatRoomRepositoryImpl @Inject constructor(
  @IoDispatcher private val ioCoroutineDispatcher: CoroutineDispatcher,
  @DefaultDispatcher private val defaultCoroutineDispatcher: CoroutineDispatcher,
  private val messageRepository: ChatMessageLocalStore,
  private val chatRepository: ChatMessageRepository,
  private val keyValueRepository: KeyValueRepository,
) : ChatRoomRepository {

  companion object {
    private val replyTargetMutex = Mutex()
    /**
     * This lock is held for the whole check-fetch-insert sequence, so two overlapping calls cannot
     * both see the same ids as untranslated and fetch them twice.
     */
    private val translationMutex = Mutex()

    // Ids among the given ones that already have a stored translation for this locale.
    private suspend fun existingTranslationIds(repo: ChatRoomRepositoryImpl, locale: String, cid: String, ids: List<String>) =
      repo.chatMessageDao.queryTranslationIds(locale, cid, ids)

    // The repositories and cursor store that fetchUpdatedChatMessagesLoop works through.
    internal fun chatRepositoryOf(repo: ChatRoomRepositoryImpl) = repo.chatRepository
    internal fun messageRepositoryOf(repo: ChatRoomRepositoryImpl) = repo.messageRepository
    internal suspend fun saveLastFetchCursorOf(repo: ChatRoomRepositoryImpl, cid: String, cursor: String) =
      repo.saveLastFetchCursor(cid, cursor)
  }

  /**
   * This is read from the singleton on every access rather than kept, so each use gets whatever
   * database the singleton currently holds.
   */
  private val chatMessageDao: ChatMessageDao
    get() = ValrezaRepository.getInstance().db.chatMessageDao()

  private val valrezaApi: ValrezaApi
    get() = ValrezaApi.api

  private val sendMessageResultEventRepo: SendMessageResultEventRepository by lazy {
    SendMessageResultEventRepository()
  }

  private val authUserLiveData: LiveData<AuthUser?>
    get() = ValrezaRepository.getInstance().authUserLiveData

  /**
   * The key includes the room id, so each room keeps its own cursor, and a later put for the same
   * room replaces the earlier one.
   */
  private suspend fun saveLastFetchCursor(cid: String, nextInitialCursor: String) {
    keyValueRepository.setTypedValue(
      key = KeyValue.lastFetchTimeOfMessages(cid = cid),
      value = nextInitialCursor,
      clazz = String::class.java
    )
  }

  override fun observeMessages(cid: String): Flow<List<Message2>> {
    return messageRepository.observeMessages(cid)
  }

  override suspend fun getMessagesByKeys(keys: List<MessageKey>): List<Message2> {
    return messageRepository.getMessagesByKeys(keys)
  }

  override suspend fun getMessagesWithTimeout(
    cid: String,
    timeOutSec: Int,
    currentTime: Long
  ): List<Message2> {
    return messageRepository.getMessagesWithTimeout(cid, timeOutSec, currentTime)
  }

  override fun observeLastMessage(cid: String): Flow<Message2?> {
    return messageRepository.observeLastMessage(cid)
  }

  override suspend fun fetchChatMessages(
    cid: String,
    order: MessageFetchOrder,
    limit: Int?,
    cursor: String?,
    paginationTriggerId: String?,
    lastItemId: ((String) -> Unit)?,
  ) {
    // The internal helper receives this repository and the caller's callback as afterHandler, and
    // it does its work on the default dispatcher.
    withContext(defaultCoroutineDispatcher) {
      fetchChatMessagesInternal(
        order = order,
        cursor = cursor,
        repo = this@ChatRoomRepositoryImpl,
        cid = cid,
        limit = limit,
        afterHandler = lastItemId,
        paginationTriggerId = paginationTriggerId,
      )
    }
  }

  override suspend fun fetchAroundMessages(cid: String, cursor: String) {
    // This fetches a fixed window of 20 messages around the cursor, with no pagination trigger.
    fetchChatMessages(
      cid = cid,
      order = MessageFetchOrder.AROUND,
      limit = 20,
      cursor = cursor,
      paginationTriggerId = null,
    )
  }

  override suspend fun fetchAroundMessagesFromReplyTarget(cid: String, id: String) {
    // If the message is not stored locally or is not a reply, this returns without fetching.
    // Otherwise the replied-to message's createdOn time becomes the cursor.
    val aroundTime = messageRepository.getMessage(cid, id)?.chatMessageItemRepliedFor?.createdOn
      ?: return
    fetchAroundMessages(cid, aroundTime)
  }

  override suspend fun deleteMessage(cid: String, messageId: String) {
    // The server delete runs first. If it throws, the local copy is left unchanged. If it
    // succeeds, a stored local copy is kept and flagged isDeleted instead of being removed.
    chatRepository.deleteChatMessage(messageId)
    messageRepository.getMessage(cid, messageId)?.let {
      messageRepository.saveMessage(it.copy(isDeleted = true))
    }
  }

  override suspend fun loadMessages(cid: String, limit: Int?, cursor: String?) {
    withContext(defaultCoroutineDispatcher) {
      fetchUpdatedChatMessagesLoop(
        cursor = cursor,
        repo = this@ChatRoomRepositoryImpl,
        cid = cid,
        limit = limit,
      )
    }
  }

  override suspend fun fetchTranslatedMessages(ids: List<String>, locale: String, cid: String) {
    withContext(defaultCoroutineDispatcher) {
      translationMutex.withLock {
        // Already-translated ids are read on the IO dispatcher while the lock is still held.
        val existingIds = withContext(ioCoroutineDispatcher) {
          existingTranslationIds(
            repo = this@ChatRoomRepositoryImpl,
            locale = locale,
            cid = cid,
            ids = ids,
          )
        }
        // For example, with ids [a, b, c] where b already has a translation for this locale, only
        // a and c are looked up.
        val messages = getMessagesByKeys(
          keys = ids.filterNot { existingIds.contains(it) }
            .map { MessageKey(cid = cid, id = it) }
        )
        // If there is nothing left to translate, the method returns with no API call.
        if (messages.isEmpty()) return@withLock
        // A message with null text is sent as an empty string so the positions stay aligned. The
        // translation at index i is stored for messages[i].
        valrezaApi.fetchTranslatedTexts(ChatTranslateRequest(texts = messages.map { it.text ?: "" }, target = locale))
          .mapIndexed { index, text ->
            ChatTranslation(
              cid = cid,
              id = messages[index].id,
              locale = locale,
              translation = text,
            )
          }
          .let { chatMessageDao.insertTranslations(it) }
      }
    }
  }

  override suspend fun fetchTranslatedReplyTargetMessages(
    ids: List<String>,
    locale: String,
    cid: String
  ) {
    withContext(defaultCoroutineDispatcher) {
      // Only replies from other users are kept, and the ids of the messages they reply to are
      // passed on. fetchTranslatedMessages then takes the translation lock by itself.
      messageRepository.getMessagesByKeys(ids.map { MessageKey(cid, it) })
        .filter { it.chatMessageItemRepliedFor != null && it.fromUid != authUserLiveData.value?.uid }
        .mapNotNull { it.chatMessageItemRepliedFor?.id }
        .also { fetchTranslatedMessages(it, locale, cid) }
    }
  }

  override suspend fun cancelMessage(cid: String, localId: String) {
    messageRepository.deleteMessageByLocalId(cid, localId)
  }

  override fun observeTranslationMap(locale: String, cid: String): Flow<Map<String, String?>> {
    return chatMessageDao.observeTranslations(locale = locale, cid = cid)
      // message id to translated text
      .map { translations -> translations.associate { it.id to it.translation } }
      .flowOn(defaultCoroutineDispatcher)
  }

  override fun observeMessageList(cid: String): Flow<List<Message2>> {
    return messageRepository.observeMessagesForChat(cid)
  }

  override fun observeLatestMessage(cid: String): Flow<Message2?> {
    // The latest message is the store's result filtered to the sent status.
    return messageRepository.observeMessagesByStatus(cid, ChatStatus.STATUS_SENT)
  }

  override suspend fun postLastSeenChatMessage(cid: String, itemId: String): LastSeenItemResponse {
    return chatRepository.postLastSeenChatMessage(cid, itemId)
  }

  override suspend fun publishMessage(cid: String, request: PublishMessageRequest) {
    withContext(defaultCoroutineDispatcher) {
      // A signed-in user is required here, and the !! throws if there is none.
      val myUid = authUserLiveData.value!!.uid
      val message = request.fromPublishRequest(cid, myUid, authUserLiveData.value!!.name)
      // local insert
      messageRepository.saveMessage(message.copy(status = ChatStatus.STATUS_SENDING.status))
      runCatching {
        // send to server
        chatRepository.publishMessage(cid, request)
          .let {
            // insert return chat message from server
            messageRepository.saveMessage(it.chatItem.fromChatMessageJson())
          }
        sendMessageResultEventRepo.emit(SendMessageResult.Succeeded(myUid, cid))
      }.onFailure {
        // local insert
        messageRepository.saveMessage(message.copy(status = ChatStatus.STATUS_FAILED.status))
        sendMessageResultEventRepo.emit(
          SendMessageResult.Failed(myUid, cid, (it as? ValrezaApiErrorException)?.apiError?.desc)
        )
        // The error is rethrown after the failed status and the event are recorded, so the caller
        // still sees the failure.
        throw it
      }
    }
  }

  override suspend fun sendMessage(
    cid: String,
    text: String,
    emoticon: Emoticon?,
    targetPlanIds: List<String>?,
    targetReplyMessageId: String?,
  ) {
    // The type is text or emoticon, with the reply- prefix for a reply; an emoticon's text is its custom text.
    val type = (if (targetReplyMessageId != null) "reply-" else "") + (if (emoticon != null) "emoticon" else "text")
    val data = listOfNotNull(
      emoticon?.let { "emoticon" to EmoticonInfo(it.groupId, it.entityId, usedCustomText = text.isNotEmpty()) },
      targetPlanIds?.let { "targetPlanIds" to it },
    ).toMap<String, Any>()
    val localId = UUID.randomUUID().toString()
    publishMessage(
      cid,
      PublishMessageRequest(
        id = localId,
        localId = localId,
        type = type,
        text = text,
        data = data.takeIf { it.isNotEmpty() }?.let { RawJson(JsonUtils.toJsonAny(it)) },
        targetReplyMessageId = targetReplyMessageId,
      ),
    )
  }

  override suspend fun fetchMessages(
    cid: String,
    order: MessageFetchOrder,
    limit: Int?,
    cursor: String?,
    onLoading: (Boolean) -> Unit,
  ) {
    onLoading(true)
    try {
      fetchChatMessages(cid, order, limit, cursor)
    } finally {
      onLoading(false)
    }
  }
}
