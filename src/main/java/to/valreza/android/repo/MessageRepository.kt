/*
 * Keeps the messages of the user's chat rooms in the user database and sends the messages written
 * on the device. Rooms are synchronised on request: startSync and syncChannel schedule a fetch of a
 * room's latest messages after a delay, a newer request for the same room replacing the pending
 * one, and clearSyncTasks drops them all at sign-out. Messages pushed in real time are inserted or
 * updated as they come. A message written here is stored locally first, its attachments are
 * uploaded one by one, and it is then published; its stored status follows it from sending to
 * sent or failed.
 */
package to.valreza.android.repo

import android.app.Application
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.UploadedItem
import to.valreza.android.data.model.chat.ChatMessageAttachmentToUploadJson
import to.valreza.android.db.InsertMode
import to.valreza.android.db.model.ChatLocalContent
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.ChatMessage
import chat.message.Message2
import to.valreza.android.repo.chat.MessageRepositoryImpl
import to.valreza.android.repo.chat.fromEntity
import to.valreza.android.utils.Log
import to.valreza.android.utils.createScope
import to.valreza.android.utils.valrezaLaunchWithStart

class MessageRepository private constructor(
    val app: Application,
    val valrezaRepository: ValrezaRepository,
) {

    companion object {
        private const val TAG = "MessageRepo"
        private const val SYNC_PAGE_SIZE = 50

        @Volatile
        private var instance: MessageRepository? = null

        fun getInstance(): MessageRepository =
            instance ?: throw IllegalStateException("Repository Not Initialized")

        /**
         * Later calls return the first instance and ignore their arguments.
         */
        fun getOrCreate(app: Application, repository: ValrezaRepository): MessageRepository =
            instance ?: synchronized(this) {
                instance ?: MessageRepository(app, repository).also { instance = it }
            }
    }

    /**
     * One pending synchronisation of a room.
     */
    data class SyncItemTask(val cid: String, val job: Job)

    val api: ValrezaApi
        get() = valrezaRepository.api

    val uploadRepo: UploadRepository
        get() = UploadRepository.getInstance()

    /**
     * The store of the messages shown in chat rooms.
     */
    val impl = MessageRepositoryImpl(Dispatchers.IO)

    private val syncTasks = ConcurrentHashMap<String, SyncItemTask>()

    /**
     * Fetches the room's latest messages after delayMs, and its album in both orders.
     */
    fun startSync(cid: String, delayMs: Long) {
        schedule(cid, delayMs) { scope ->
            syncChatContents(cid)
            scope.launchSyncTasks(this, syncTasks[cid] ?: return@schedule)
        }
    }

    /**
     * Fetches the room's latest messages after delayMs.
     */
    fun syncChannel(cid: String, delayMs: Long) {
        schedule(cid, delayMs) { syncChatContents(cid) }
    }

    private fun schedule(cid: String, delayMs: Long, block: suspend (CoroutineScope) -> Unit) {
        val job = createScope(Dispatchers.IO).valrezaLaunchWithStart {
            delay(delayMs)
            block(this)
        }
        syncTasks.put(cid, SyncItemTask(cid, job))?.job?.cancel()
        job.invokeOnCompletion { syncTasks.remove(cid, SyncItemTask(cid, job)) }
    }

    fun clearSyncTasks() {
        syncTasks.values.forEach { it.job.cancel() }
        syncTasks.clear()
    }

    private suspend fun syncChatContents(cid: String) {
        val response = api.getChatMessage(cid, "desc", SYNC_PAGE_SIZE, null)
        val items = response.items.map { ChatOnlineContent.fromMessageJson(it) }
        valrezaRepository.db.chatMessageDao().insertChatOnlineContents(items, InsertMode.IGNORE)
        Log.debug(TAG, "synced $cid, size: ${items.size}")
    }

    suspend fun fetchAlbumMessagesOrderByASC(cid: String) = fetchAlbumMessages(cid, "asc")

    suspend fun fetchAlbumMessagesOrderByDESC(cid: String) = fetchAlbumMessages(cid, "desc")

    private suspend fun fetchAlbumMessages(cid: String, order: String) {
        val response = api.getChatAlbumMessages(cid, order, SYNC_PAGE_SIZE, null, null)
        val items = response.items.map { ChatOnlineContent.fromMessageJson(it) }
        valrezaRepository.db.chatMessageDao().insertChatOnlineContents(items, InsertMode.IGNORE)
    }

    /**
     * Stores a message pushed in real time; source names where it came from, for the log.
     */
    suspend fun insertChatContent(message: ChatOnlineContent, source: String) = withContext(Dispatchers.IO) {
        valrezaRepository.db.chatMessageDao().insertChatOnlineContents(listOf(message), InsertMode.REPLACE)
        Log.debug(TAG, "inserted ${message.id} from $source")
    }

    suspend fun updateChatContent(message: ChatOnlineContent) = withContext(Dispatchers.IO) {
        valrezaRepository.db.chatMessageDao().updateChatOnlineContent(message)
    }

    /**
     * Fetches one message again and stores the server's copy.
     */
    suspend fun syncChatContent(cid: String, itemId: String) = withContext(Dispatchers.IO) {
        val response = api.fetchChatMessage(cid, itemId)
        valrezaRepository.db.chatMessageDao()
            .insertChatOnlineContents(listOf(ChatOnlineContent.fromMessageJson(response.item)), InsertMode.REPLACE)
    }

    /**
     * Moves the room's last-seen mark to this message.
     */
    suspend fun saveLastSeenMessage(message: ChatMessage) = withContext(Dispatchers.IO) {
        val dao = valrezaRepository.db.chatMessageDao()
        dao.resetLastSeenFlagByCid(message.cid)
        dao.setLastSeenFlagByMessageId(message.id)
    }

    // The same move for a message read from the chat room's Message2 store.
    suspend fun saveLastSeenMessage(message: Message2) = withContext(Dispatchers.IO) {
        val dao = valrezaRepository.db.chatMessageDao()
        dao.resetLastSeenFlagByCid(message.cid)
        dao.setLastSeenFlagByMessageId(message.id)
    }

    /**
     * Uploads the message's attachments, then publishes it; the stored copy is marked sending, and
     * sent or failed at the end. A failure is rethrown after the mark.
     */
    suspend fun sendMessage(message: ChatLocalContent) = withContext(Dispatchers.IO) {
        val me = valrezaRepository.authUserLiveData.value ?: throw IllegalStateException("not logged in")
        impl.updateMessage(message.copy(status = ChatLocalContent.SENDING).fromEntity(me.uid, me.name))
        try {
            val uploaded = message.uploadAttachments?.mapIndexed { index, toUpload ->
                uploadChatMedia(toUpload, message, index)
            }
            val response = publishResponse(uploaded, message)
            impl.updateMessage(message.copy(status = ChatLocalContent.SENT).fromEntity(me.uid, me.name))
            valrezaRepository.db.chatMessageDao()
                .insertChatOnlineContents(listOf(ChatOnlineContent.fromMessageJson(response.chatItem)), InsertMode.REPLACE)
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "sendMessage failed, localId: ${message.localId}", e)
            impl.updateMessage(message.copy(status = ChatLocalContent.FAILED).fromEntity(me.uid, me.name))
            throw e
        }
    }

    /**
     * Uploads one attachment under name, the key its progress is posted under. Images and videos
     * go up as their resized file, thumbnail and, for paid items, preview; other files as they are.
     */
    suspend fun uploadChatContent(toUpload: ChatMessageAttachmentToUploadJson, name: String): List<UploadedItem> =
        coroutineScope {
            val file = File(toUpload.filePath)
            when {
                toUpload.mimeType.startsWith("image/") -> {
                    val prepare = prepareJpegUpload(this@MessageRepository, toUpload)
                    val files = generateImageUploadFiles(this@MessageRepository, file, toUpload)
                    listOfNotNull(
                        uploadPrepared(prepare.resizedPrepare, files.resized, "$name:0", toUpload),
                        uploadPrepared(prepare.thumbPrepare, files.thumbnail, "$name:1", toUpload),
                        files.preview?.let { preview ->
                            prepare.previewPrepare?.let { uploadPrepared(it, preview, "$name:2", toUpload) }
                        },
                    ).map { it.await() }
                }
                toUpload.mimeType.startsWith("video/") -> {
                    val prepare = prepareVideoUpload(this@MessageRepository, toUpload)
                    val files = generateVideoUploadFiles(this@MessageRepository, file, name, toUpload)
                    listOfNotNull(
                        uploadPrepared(prepare.resizedPrepare, files.resized, "$name:0", toUpload),
                        uploadPrepared(prepare.thumbPrepare, files.thumbnail, "$name:1", toUpload),
                        files.preview?.let { preview ->
                            prepare.previewPrepare?.let { uploadPrepared(it, preview, "$name:2", toUpload) }
                        },
                    ).map { it.await() }
                }
                else -> uploadChatItem(toUpload, file, name)
            }
        }
}
