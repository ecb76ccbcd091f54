/*
 * Pages the media album of one chat room, newest first, for the album screens and the chat drawer.
 * A CachedApi reads chat/album/list-v2 page by page and keeps every attachment of the album
 * owner's (caid) messages as a ChatMediaItemJson, so a reload after invalidation is served from
 * that cache. A paid flag already stored in the local chat_attachments table wins over the page's.
 * Each item is paired with its sender's watermark. Changes applied to the cache (a purchase, a
 * delete, reaching every live cache through liveCachedApis) notify the AlbumChangeObservers; each
 * data source registers one and invalidates itself once its first load is done. buildListing wires
 * the paged LiveData and an emptyStatus that is true when the first load found no media.
 */
package to.valreza.android.ui.chatroom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import java.lang.ref.WeakReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import to.valreza.android.api.ValrezaApi
import to.valreza.android.db.ValrezaDb
import to.valreza.android.db.model.toChatAttachments
import to.valreza.android.model.ChatMediaItemJson
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.model.MediaAlbumListing
import to.valreza.android.model.Watermark
import to.valreza.android.utils.Log

class MediaAlbumDataSource(
    private val api: CachedApi,
    private val startIndex: Int?,
    private val startMediaId: String?,
    private val watermarkBuilder: suspend (List<String>) -> Map<String, Watermark?>,
    private val emptyStatus: MutableLiveData<Boolean>,
) : PageKeyedDataSource<Int, ChatMediaListItem>() {

    interface AlbumChangeObserver {
        fun onAlbumChanged()
    }

    private val initialized = CompletableDeferred<Unit>()

    /** Cache position of the first item this source delivered. */
    var firstLoadedIndex: Int = 0
        private set

    // Held here, as the api keeps its observers only weakly
    private val changeObserver = object : AlbumChangeObserver {
        override fun onAlbumChanged() {
            CoroutineScope(Dispatchers.Default).launch { invalidateAfterInit(this@MediaAlbumDataSource) }
        }
    }

    init {
        api.addObserver(changeObserver)
    }

    suspend fun awaitInitialized() {
        initialized.await()
    }

    suspend fun awaitLoaded() = awaitInitialized()

    // Paging calls the loads on its fetch executor, so each load blocks that thread only
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ChatMediaListItem>
    ) {
        try {
            runBlocking {
                // Opening at a given media starts the page a little before it, so it is not first
                val start = startIndex
                    ?: startMediaId?.let { api.indexOf(it) }?.let { maxOf(0, it - params.requestedLoadSize / 2) }
                    ?: 0
                val items = api.load(start, params.requestedLoadSize)
                firstLoadedIndex = start
                emptyStatus.postValue(start == 0 && items.isEmpty())
                callback.onResult(
                    withWatermarks(items),
                    if (start > 0) start else null,
                    if (items.size == params.requestedLoadSize) start + items.size else null
                )
            }
        } catch (e: Exception) {
            Log.errorWithThrowable("MediaAlbumDataSource", "failed to load initial", e)
            callback.onResult(emptyList(), null, null)
        } finally {
            initialized.complete(Unit)
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, ChatMediaListItem>) {
        try {
            runBlocking {
                val items = api.load(params.key, params.requestedLoadSize)
                callback.onResult(
                    withWatermarks(items),
                    if (items.size == params.requestedLoadSize) params.key + items.size else null
                )
            }
        } catch (e: Exception) {
            Log.errorWithThrowable("MediaAlbumDataSource", "failed to load after", e)
            callback.onResult(emptyList(), null)
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, ChatMediaListItem>) {
        try {
            runBlocking {
                val from = maxOf(0, params.key - params.requestedLoadSize)
                val items = api.load(from, params.key - from)
                callback.onResult(withWatermarks(items), if (from > 0) from else null)
            }
        } catch (e: Exception) {
            Log.errorWithThrowable("MediaAlbumDataSource", "failed to load before", e)
            callback.onResult(emptyList(), null)
        }
    }

    private suspend fun withWatermarks(items: List<ChatMediaItemJson>): List<ChatMediaListItem> {
        if (items.isEmpty()) return emptyList()
        val watermarks = watermarkBuilder(items.map { it.fromUid }.distinct())
        return items.map { ChatMediaListItem(it, watermarks[it.fromUid]) }
    }

    /**
     * The album's items as read so far, in album order. getAfterMutex guards the cache for every
     * reader and writer, and notifyObserversOf tells the live data sources to reload.
     */
    class CachedApi(
        private val api: ValrezaApi,
        private val db: ValrezaDb,
        private val cid: String,
        private val caid: String,
        private val noticeIncluded: Boolean,
    ) {
        private val cachedItems: MutableList<ChatMediaItemJson> = mutableListOf()
        private val afterMutex = Mutex()
        private val observers = mutableListOf<WeakReference<AlbumChangeObserver>>()
        private var cursor: String? = null
        private var hasMore = true

        init {
            synchronized(liveApis) { liveApis.add(WeakReference(this)) }
        }

        fun getAfterMutex(): Mutex = afterMutex

        fun getCachedItems(): MutableList<ChatMediaItemJson> = cachedItems

        fun addObserver(observer: AlbumChangeObserver) {
            synchronized(observers) {
                observers.removeAll(WeakObserverMatch(observer))
                observers.add(WeakReference(observer))
            }
        }

        fun notifyObserversOf() {
            val live = synchronized(observers) {
                observers.removeAll { it.get() == null }
                observers.mapNotNull { it.get() }
            }
            live.forEach { it.onAlbumChanged() }
        }

        /** Items from position [from], at most [size], fetching pages until the cache holds them. */
        suspend fun load(from: Int, size: Int): List<ChatMediaItemJson> = afterMutex.withLock {
            while (cachedItems.size < from + size && hasMore) {
                fetchNextPage()
            }
            if (from >= cachedItems.size) emptyList()
            else cachedItems.subList(from, minOf(from + size, cachedItems.size)).toList()
        }

        /** Position of the first item of message [msgId], or null when the album has none. */
        suspend fun indexOf(msgId: String): Int? = afterMutex.withLock {
            var index = cachedItems.indexOfFirst { isSameMsgId(it.msgId, msgId) }
            while (index < 0 && hasMore) {
                fetchNextPage()
                index = cachedItems.indexOfFirst { isSameMsgId(it.msgId, msgId) }
            }
            index.takeIf { it >= 0 }
        }

        private suspend fun fetchNextPage() {
            val response = api.getChatAlbumMessages(cid, "desc", PAGE_SIZE, cursor, null)
            cursor = response.itemCursor
            hasMore = cursor != null
            response.items
                .filter { it.fromUid == caid && (noticeIncluded || it.noticeItemId == null) }
                .forEach { message ->
                    val paidIndexes = db.chatMessageDao().getAttachments(message.cid, message.id)
                        .filter { it.paid == true }
                        .map { it.idx }
                    toChatAttachments(message)?.forEach { attachment ->
                        cachedItems.add(
                            ChatMediaItemJson(
                                attachment.cid, attachment.msgId, attachment.idx,
                                attachment.total, attachment.type,
                                attachment.mediaType, attachment.status, attachment.fromCid,
                                attachment.expiresOn, attachment.price,
                                if (attachment.idx in paidIndexes) true else attachment.paid,
                                attachment.data, attachment.fromUid, attachment.createdOn
                            )
                        )
                    }
                }
        }
    }

    companion object {
        private const val PAGE_SIZE = 30

        // Every album's cache, held weakly: a purchase or a deletion reaches the albums still open
        private val liveApis = mutableListOf<WeakReference<CachedApi>>()

        fun liveCachedApis(): List<CachedApi> = synchronized(liveApis) {
            liveApis.removeAll { it.get() == null }
            liveApis.mapNotNull { it.get() }
        }

        fun isSameMsgId(msgId: String?, otherMsgId: String?): Boolean =
            msgId != null && msgId == otherMsgId

        /**
         * noticeIncluded and shouldRespectBlur name the same choice (callers pass one or the
         * other): false leaves notice items out of the album. A source built after an
         * invalidation opens where the previous one did, unless shouldAlwaysLoadBeginning.
         */
        fun buildListing(
            api: ValrezaApi,
            db: ValrezaDb,
            cid: String,
            caid: String,
            curIndexMediaId: String? = null,
            initialLoadSize: Int = PAGE_SIZE,
            shouldAlwaysLoadBeginning: Boolean = false,
            noticeIncluded: Boolean = true,
            shouldRespectBlur: Boolean = noticeIncluded,
            watermarkBuilder: suspend (List<String>) -> Map<String, Watermark?>,
        ): MediaAlbumListing {
            val cachedApi = CachedApi(api, db, cid, caid, shouldRespectBlur)
            val emptyStatus = MutableLiveData<Boolean>()
            val factory = object : DataSource.Factory<Int, ChatMediaListItem>() {
                private var last: MediaAlbumDataSource? = null

                override fun create(): DataSource<Int, ChatMediaListItem> {
                    val startIndex = last?.takeIf { !shouldAlwaysLoadBeginning }?.firstLoadedIndex
                    return MediaAlbumDataSource(
                        cachedApi,
                        startIndex,
                        if (last == null) curIndexMediaId else null,
                        watermarkBuilder,
                        emptyStatus
                    ).also { last = it }
                }
            }
            val config = PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setInitialLoadSizeHint(initialLoadSize)
                .setEnablePlaceholders(false)
                .build()
            val list: LiveData<PagedList<ChatMediaListItem>> = LivePagedListBuilder(factory, config).build()
            return MediaAlbumListing(list, emptyStatus)
        }
    }
}
