/*
 * Supplies gift data and the live-stream gift history list from ValrezaApi, converting API responses
 * into Gift models. Single gifts are served two ways: through a map of shared LiveData, or through
 * flows backed by an in-flight request map and a gift cache, so repeated lookups of one key share
 * a single fetch. The history listing pages through the API and resolves each page's senders and
 * gifts in batches. It also joins the paging network state with a zero-items flag into one listing
 * status. The repository is a process-wide singleton, and getOrCreateInstance must create it
 * before getInstance is called.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.toLiveData
import logging.AppLogger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.SendGiftRequestOrigin
import to.valreza.android.model.Gift
import to.valreza.android.model.GiftSelling
import to.valreza.android.model.LiveGiftHistoryItem
import to.valreza.android.model.LiveGiftHistoryListing
import to.valreza.android.utils.DataSourceFetchResponse
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.Log
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.OnlyNetworkSourceFactory
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.logResult
import to.valreza.android.utils.placeholder
import to.valreza.android.utils.resolveStatus

class GiftRepository private constructor(private val valrezaRepository: ValrezaRepository) {
    val api = ValrezaApi.getInstance()
    val profileRepository = ProfileRepository.getInstance()

    // Runs paging work directly on the calling thread
    private val executor = Executor { command: Runnable -> command.run() }

    /**
     * One LiveData per gift key, shared by every fetchGiftLive caller; entries are added and
     * removed under this map's lock.
     */
    private val liveGifts = mutableMapOf<String, LiveData<Gift?>>()

    // The gift as a flow: emits once the gift is fetched
    @Suppress("DEPRECATION")
    fun observeGift(giftKey: String): Flow<Gift> = fetchGiftLive(giftKey).asFlow().filterNotNull()

    @Deprecated("Use giftFlow() methods instead")
    fun fetchGiftLive(giftKey: String): LiveData<Gift?> {
        return synchronized(liveGifts) {
            liveGifts.getOrPut(giftKey) {
                MutableLiveData<Gift?>().also { liveData ->
                    CoroutineScope(Dispatchers.IO).valrezaLaunchWithStart {
                        try {
                            val gift = api.fetchGift(giftKey).let { response ->
                                response.gift.let(Gift::fromResponse)
                            }

                            // postValue hands the gift to observers on the main thread.
                            liveData.postValue(gift)
                        } catch (e: ValrezaApiErrorException) {
                            Log.errorWithThrowable(getTag(), "fetch gift failed, api, gift: $giftKey", e)
                        } catch (e: Exception) {
                            Log.errorWithThrowable(getTag(), "fetch gift failed, gift: $giftKey", e)
                            synchronized(liveGifts) {
                                if (liveGifts[giftKey] == liveData) {
                                    liveGifts.remove(giftKey)
                                }
                            }
                            ValrezaSentry.capture(e)
                        }
                    }
                }
            }
        }
    }

    suspend fun fetchGifts(giftKeyList: List<String>): Map<String, Gift?> =
        withContext(Dispatchers.IO) {
            // An empty list returns an empty map without calling the API.
            if (giftKeyList.isEmpty()) return@withContext mapOf()

            // Keys are sent as one comma-joined string, e.g. ["a", "b"] becomes "a,b"; the result
            // keeps the response's keys and converts each value with Gift.fromResponse.
            api.fetchGifts(giftKeyList.joinToString(","))
                .gifts
                .mapValues { (_, v) -> Gift.fromResponse(v) }
        }

    suspend fun getGiftBoxGoldReceived(ownerUid: String, origin: SendGiftRequestOrigin): Int =
        withContext(Dispatchers.IO) {
            // The origin is sent as its type and key, and only the total gold from the response is
            // returned.
            api.getGiftBoxGoldReceived(ownerUid, origin.type, origin.key).totalGoldReceived
        }

    suspend fun getGiftSelling(): GiftSelling? = withContext(Dispatchers.IO) {
        api.getGiftSellingList().let { response ->
            GiftSelling(
                categories = response.categories,
                gifts = response.gifts.map { Gift.fromResponse(it) },
            )
        }
    }

    fun getLiveGiftHistoryListing(
        liveId: String,
        targetUid: String,
        supervisor: Job,
    ): LiveGiftHistoryListing {
        // Loads one page for the given cursor by fetching targetUid's gift-box history for this
        // live. It then resolves the page's senders and gift keys in two batched calls. A sender
        // or gift absent from those maps leaves that item's sender or gift null, and the
        // response's next cursor is passed on for the following page.
        val fetch: suspend (String?) -> DataSourceFetchResponse<LiveGiftHistoryItem> =
            { pageCursor ->
                val origin = SendGiftRequestOrigin.Live(liveId = liveId)
                val response = api.fetchGiftBoxHistory(
                    targetUid,
                    origin.type,
                    origin.key,
                    pageCursor
                )
                val giftHistory =
                    response.giftBoxItems.map { item ->
                        item.toGiftBoxItem()
                    }
                val fromUids = giftHistory.map { it.fromUid }
                val giftKeyList = giftHistory.map { it.giftKey }
                val profileMap = profileRepository.getProfileMap(fromUids)
                val giftMap = fetchGifts(giftKeyList)
                val liveGiftHistoryItems = giftHistory.map { item ->
                    LiveGiftHistoryItem(
                        id = item.id,
                        giverProfile = profileMap[item.fromUid],
                        gift = giftMap[item.giftKey],
                        giftAmount = item.amount,
                        heartAmount = item.goldReceived,
                    )
                }
                DataSourceFetchResponse(
                    items = liveGiftHistoryItems,
                    cursor = response.nextPageCursor,
                )
            }
        val sourceFactory = OnlyNetworkSourceFactory(fetch, executor, supervisor)

        // Starts as LOADING; ZeroLoadedCallback sets ZERO_LOADED when a load finds no items, and
        // refresh puts it back to LOADING.
        val zeroLoadedStatus = MutableLiveData(ListingZeroLoadedStatus.LOADING)

        // Pages hold 30 items, and the boundary callback writes into zeroLoadedStatus.
        val pagedList = sourceFactory.toLiveData(
            pageSize = 30,
            boundaryCallback = ZeroLoadedCallback(zeroLoadedStatus),
            fetchExecutor = executor,
        )

        // switchMap follows whichever source the factory currently holds, so after an invalidation
        // observers see the new source's state, not the old one's.
        val networkState = sourceFactory.sourceLiveData.switchMap { source ->
            source.networkState
        }

        val refreshState = sourceFactory.sourceLiveData.switchMap { source ->
            source.refreshState
        }

        // Pairs the latest network state with the zero-loaded status
        val listingStateLiveData = ListingStateLiveData(listOf(networkState, zeroLoadedStatus))
        // Re-publishes the joined value under its concrete pair type; the cast relies on
        // ListingStateLiveData.combine building exactly this pair.
        val joinedListingState = MediatorLiveData<Pair<NetworkState, ListingZeroLoadedStatus>>()
        joinedListingState.addSource(listingStateLiveData) { value ->
            joinedListingState.value = value as Pair<NetworkState, ListingZeroLoadedStatus>
        }

        // ListingStatusResolver combines the network status with the zero-loaded flag into one
        // ListingStatus.
        val listingStatus = joinedListingState.map { (networkState, zeroLoadedStatus) ->
            resolveStatus(networkState.status, zeroLoadedStatus)
        }.placeholder(MutableLiveData(ListingStatus.LOADING))

        // refresh resets the zero-loaded flag before invalidating, so an earlier ZERO_LOADED does
        // not carry over to the new load. Both refresh and retry do nothing while no source exists
        // yet.
        return LiveGiftHistoryListing(
            Listing(
                pagedList = pagedList,
                networkState = networkState,
                refreshState = refreshState,
                refresh = {
                    zeroLoadedStatus.postValue(ListingZeroLoadedStatus.LOADING)
                    sourceFactory.sourceLiveData.getValue()?.invalidate()
                },
                retry = {
                    sourceFactory.sourceLiveData.getValue()?.retry()
                }
            ),
            listingStatus = listingStatus,
        )
    }

    /**
     * Flows for gift fetches still running; an entry is removed once its fetch ends, whether it
     * succeeded or failed.
     */
    private val ongoingApiRequests = ConcurrentHashMap<String, StateFlow<Gift?>>()
    /**
     * Gifts fetched successfully by giftFlow; nothing in this class ever removes an entry.
     */
    private val giftCache = ConcurrentHashMap<String, Gift>()

    companion object {
        const val TAG = "AblyRepo"

        // Volatile so a thread reading outside the lock sees a fully published instance.
        @Volatile
        private var instance: GiftRepository? = null

        // Throws until getOrCreateInstance has run once.
        fun getInstance(): GiftRepository {
            if (instance == null) throw IllegalStateException("Repository Not Initialized")
            return instance!!
        }

        fun getOrCreateInstance(valrezaRepo: ValrezaRepository): GiftRepository {
            // Double-checked locking takes the lock only while no instance exists, and the second
            // check stops two threads from each constructing one.
            return instance ?: synchronized(this) {
                instance ?: GiftRepository(valrezaRepo).also { instance = it }
            }
        }
    }

    /**
     * Lookups go to the in-flight request first, then the cache, then a new fetch; a cached gift
     * is wrapped in a new flow that already holds it. Otherwise a flow starting at null is
     * registered and returned at once. On success the gift is cached before it is emitted; on
     * failure the flow stays null. Either way the key leaves ongoingApiRequests, so a failed key
     * is fetched again on its next call.
     */
    fun giftFlow(giftKey: String): Flow<Gift?> {
        return ongoingApiRequests[giftKey] ?: giftCache[giftKey]?.let { gift ->
            MutableStateFlow(gift)
        } ?: run {
            val giftFlow = MutableStateFlow<Gift?>(null)
            ongoingApiRequests[giftKey] = giftFlow

            CoroutineScope(Dispatchers.IO).valrezaLaunchWithStart {
                runCatching {
                    api.fetchGift(giftKey).let { Gift.fromResponse(it.gift) }
                }
                .onSuccess {
                    giftCache[giftKey] = it
                    giftFlow.value = it
                }
                .onFailure { AppLogger.log("fetch gift failed, gift: $giftKey") }
                .logResult()
                .let {
                    ongoingApiRequests.remove(giftKey)
                }
            }

            giftFlow
        }
    }
}
