/*
 * Keeps the signed-in user's chat rooms and their messages in the user database in step with the
 * server. syncChannels pulls the rooms changed since the last refresh; markAsRead reports the last
 * message seen in a room; online contents updated elsewhere (a purchase, for example) are written
 * back to the stored message. Message translations are requested in batches, kept in a small
 * in-memory cache keyed by text and locale, and stored in the database, from which liveTranslation
 * observes them. Screens register listeners to hear that rooms changed.
 */
package to.valreza.android.repo

import android.app.Application
import android.util.LruCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.videoCall.LiveCallState
import to.valreza.android.api.model.LeaveDmChatRoomRequest
import to.valreza.android.api.model.UpdateChannelConfigRequest
import to.valreza.android.api.model.PurchaseMediaRequest
import to.valreza.android.api.model.RecentChannelsRequest
import to.valreza.android.api.model.UpdateDmConditionRequest
import to.valreza.android.db.model.ChannelEntity
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.ChatTranslation
import to.valreza.android.model.KeyValue
import to.valreza.android.model.ChatTranslationSrc
import to.valreza.android.model.DmCondition
import to.valreza.android.model.DmConditionTarget
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.Log
import to.valreza.android.utils.createScope
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.ui.chatroom.CallingResult

class ChatRepository private constructor(
    private val app: Application,
    internal val valrezaRepository: ValrezaRepository,
) {

    companion object {
        private const val TAG = "ChatRepo"
        private const val LAST_REFRESHED_KEY = "Channel.lastRefreshedOn"

        @Volatile
        private var instance: ChatRepository? = null

        fun getInstance(): ChatRepository =
            instance ?: throw IllegalStateException("Repository Not Initialized")

        /**
         * Later calls return the first instance and ignore their arguments.
         */
        fun getOrCreate(app: Application, repository: ValrezaRepository): ChatRepository =
            instance ?: synchronized(this) {
                instance ?: ChatRepository(app, repository).also { instance = it }
            }
    }

    val api: ValrezaApi
        get() = valrezaRepository.api

    /**
     * Translated texts by (source text, target locale).
     */
    val translationCache = LruCache<Pair<String, String>, String>(500)

    private val chatListeners = CopyOnWriteArraySet<ActionCallback>()

    fun addChatListener(listener: ActionCallback) {
        chatListeners.add(listener)
    }

    fun removeChatListener(listener: ActionCallback) {
        chatListeners.remove(listener)
    }

    /**
     * Fetches the rooms changed since the stored refresh time (all of them the first time), marks
     * those whose other user is screened, stores them, and tells the listeners.
     */
    suspend fun syncChannels() = withContext(Dispatchers.IO) {
        val db = valrezaRepository.db
        val lastRefreshed = JsonUtils.fromJson2(
            db.keyValueDao().findKeyValue(LAST_REFRESHED_KEY)?.valueJson,
            Instant::class.java
        ) ?: Instant.EPOCH
        val requestedAt = Instant.now()
        val response = api.listRecentChannels(RecentChannelsRequest(lastRefreshed))
        val channels = response.channels.map { channel ->
            val isScreened = channel.otherUid?.let {
                valrezaRepository.screeningRepository.screening(listOf(it)).isEmpty()
            } ?: false
            ChannelEntity.fromResponse(channel, isScreened)
        }
        db.channelDao().insertRecentChannels(channels, response.lastModifiedOn ?: requestedAt)
        Log.debug(TAG, "syncChannels, size: ${channels.size}")
        chatListeners.forEach { it.run() }
    }

    /**
     * Reports messageId as the last message seen in the room.
     */
    // The signed-in user's DM condition for one target group, as the server holds it.
    suspend fun getDmCondition(target: DmConditionTarget): DmCondition = withContext(Dispatchers.IO) {
        api.fetchDmCondition(target.id).dmCondition.toDmCondition()
    }

    // Stores a new DM condition for one target group and returns the condition the server kept.
    suspend fun updateDmCondition(target: DmConditionTarget, request: UpdateDmConditionRequest): DmCondition =
        withContext(Dispatchers.IO) {
            api.updateDmCondition(target.id, request).dmCondition.toDmCondition()
        }

    suspend fun markAsRead(cid: String, messageId: String) = withContext(Dispatchers.IO) {
        api.postLastSeenChatMessage(cid, messageId)
    }

    suspend fun updateChatOnlineContent(content: ChatOnlineContent) = withContext(Dispatchers.IO) {
        valrezaRepository.db.chatMessageDao().updateChatOnlineContent(content)
    }

    /**
     * Buys one attachment of a message (idx -1 with isMediaSet: the whole media set) through the
     * chat media purchase and stores the content the server returns with it unlocked.
     * isFromNotice is not part of the request: a notice item is bought the same way.
     */
    suspend fun updateMediaFlags(msgId: String, idx: Int, isFromNotice: Boolean, isMediaSet: Boolean) =
        withContext(Dispatchers.IO) {
            val request = PurchaseMediaRequest(purchasedInAlbum = true, attachmentIndice = if (isMediaSet) null else listOf(idx))
            updateChatOnlineContent(api.purchaseMedia(msgId, request).channelItem)
        }

    /**
     * Translates the message in the background; the result reaches liveTranslation through the
     * database.
     */
    fun requestTranslation(content: ChatTranslationSrc, targetLocale: String) {
        createScope(Dispatchers.IO).valrezaLaunchWithStart {
            translateMessages(listOf(content), targetLocale)
        }
    }

    /**
     * The stored translation of the message into targetLocale; a missing one is requested, and a
     * present one is cached.
     */
    /**
     * True while any unscreened room holds an unread item; the chat tab's badge follows it.
     */
    fun unreadState(): LiveData<Boolean> =
        valrezaRepository.db.channelDao().observeHasUnreadItem()

    fun liveTranslation(content: ChatTranslationSrc, targetLocale: String): LiveData<ChatTranslation?> =
        valrezaRepository.db.chatMessageDao()
            .observeTranslation(targetLocale, content.cid, content.id)
            .map(TranslationCacheUpdater(content, this, targetLocale))

    /**
     * The cached translation of a text from fromUid in a room with otherUid, into the locale the
     * chat screen picks (the signed-in user's for the other's messages, the other's for one's own),
     * or null when the two languages match, a locale is unknown or nothing is cached.
     */
    fun observeChatMessage(otherUid: String, fromUid: String, text: () -> String?): LiveData<String?> =
        valrezaRepository.authUserLiveData.switchMap { user ->
            ProfileRepository.getInstance().getLiveProfile(otherUid).map { profile ->
                val userLocale = user?.locale ?: return@map null
                val profileLocale = profile?.locale ?: return@map null
                if (userLocale.take(2) == profileLocale.take(2)) return@map null
                text()?.let { translationCache.get(it to if (otherUid == fromUid) userLocale else profileLocale) }
            }
        }

    /**
     * Turns the room's notifications off (enabled) or on, on the server and then in the stored
     * room. roomType is the room's cid as the DM screen passes it.
     */
    suspend fun updateMuteSetting(chatRoomId: String, roomType: String, enabled: Boolean) = withContext(Dispatchers.IO) {
        api.updateChannelConfig(UpdateChannelConfigRequest(cid = chatRoomId, isMuted = enabled))
        valrezaRepository.authUserLiveData.value?.uid?.let {
            valrezaRepository.db.channelDao().updateMuted(it, roomType, enabled)
        }
    }

    /**
     * Leaves the DM with toUid in the background, then refreshes the rooms so it drops from the
     * list. chatRoomId, dmId and isAdmin name the room and the leaving side; the server needs only
     * the other uid and the body.
     */
    fun leaveDmChatRoom(chatRoomId: String, toUid: String, dmId: String, isAdmin: Boolean, body: LeaveDmChatRoomRequest) {
        createScope(Dispatchers.IO).valrezaLaunchWithStart {
            Log.debug(TAG, "leaveDmChatRoom, cid: $chatRoomId, dm: $dmId, admin: $isAdmin")
            api.leaveDmChatRoom(toUid, body)
            syncChannels()
        }
    }

    // The AI chat bot notice and agreement dialogs are shown once per room; a stored false hides them.
    suspend fun isAiChatBotNoticeDialogVisible(cid: String): Boolean =
        valrezaRepository.db.keyValueDao().getValue(KeyValue.aiChatBotNoticeVisibility(cid), Boolean::class.javaObjectType) ?: true

    suspend fun getAiChatBotAgreementDialogVisibility(cid: String): Boolean =
        valrezaRepository.db.keyValueDao().getValue(KeyValue.aiChatBotAgreementVisibility(cid), Boolean::class.javaObjectType) ?: true

    suspend fun setAiChatBotNoticeDialogShown(cid: String) = valrezaRepository.db.keyValueDao()
        .replaceKeyValue(KeyValue.create(KeyValue.aiChatBotNoticeVisibility(cid), false, Boolean::class.javaObjectType))

    suspend fun setAiChatBotAgreementDialogShown(cid: String) = valrezaRepository.db.keyValueDao()
        .replaceKeyValue(KeyValue.create(KeyValue.aiChatBotAgreementVisibility(cid), false, Boolean::class.javaObjectType))

    // A call request from a DM room's toolbar: the server's live-call availability for the other
    // user decides whether the call can go out (SUCCESS) or the user is not taking calls (OFFLINE).
    suspend fun requestVideoCall(otherUid: String): Result<CallingResult> = requestCall(otherUid) { it.video.available }

    suspend fun requestVoiceCall(otherUid: String): Result<CallingResult> = requestCall(otherUid) { it.audio.available }

    private suspend fun requestCall(otherUid: String, available: (LiveCallState) -> Boolean) = runCatching {
        val state = withContext(Dispatchers.IO) { api.getLiveCallState(otherUid) }
        when {
            state == null -> CallingResult.ERROR
            available(state) -> CallingResult.SUCCESS
            else -> CallingResult.OFFLINE
        }
    }
}
