/*
 * Fetches roulette configs, info, statistics and win histories from the API, keeping configs and
 * info in small LRU caches keyed by roulette id or target user id. Lookups by user also fill the
 * per-roulette cache when the result is Valid, and a play request refreshes both caches with the
 * next roulette the server returns. Cache writes take a per-key mutex from a keyed mutex map. Two
 * paged listings wrap a network-only paging source whose fetch lambda adds profiles and reward
 * titles to each page. Reward details for a list of ids come in one API call, indexed by id.
 */
package to.valreza.android.repo

import android.util.LruCache
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import to.valreza.android.R
import to.valreza.android.api.ValrezaApi
import to.valreza.android.data.model.roulette.PurchasedRouletteListItem
import to.valreza.android.data.model.roulette.RouletteConfig
import to.valreza.android.data.model.roulette.RouletteHistoryData
import to.valreza.android.data.model.roulette.RouletteHistoryItem
import to.valreza.android.data.model.roulette.RouletteInfo
import to.valreza.android.data.model.roulette.RouletteReward
import to.valreza.android.data.model.roulette.RouletteRewardInfo
import to.valreza.android.data.model.roulette.RouletteStat
import to.valreza.android.data.model.roulette.RouletteSucceededPlayData
import to.valreza.android.ui.model.roulette.history.RouletteHistoryListing
import to.valreza.android.ui.model.roulette.roulettePurchased.PurchasedRouletteListing
import to.valreza.android.utils.DataSourceFetchResponse
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.OnlyNetworkSourceFactory
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.placeholder
import to.valreza.android.utils.resolveStatus

/**
 * A process-wide singleton: getOrCreate must run before getInstance, which otherwise throws
 * IllegalStateException.
 */
class RouletteRepository private constructor(private val valrezaRepository: ValrezaRepository) {
    companion object {
        private const val TAG = "RouletteRepository"
        private const val CACHE_SIZE = 32

        /**
         * Volatile plus the second null check inside synchronized means concurrent first calls
         * construct at most one repository.
         */
        @Volatile
        private var instance: RouletteRepository? = null

        /**
         * Once an instance exists, the repository passed here is ignored.
         */
        fun getOrCreate(valrezaRepo: ValrezaRepository): RouletteRepository {
            return instance ?: synchronized(this) {
                instance ?: RouletteRepository(valrezaRepo).also { instance = it }
            }
        }

        fun getInstance(): RouletteRepository {
            return checkNotNull(instance) { "repository not initialized" }
        }
    }

    private val api = ValrezaApi.getInstance()
    private val profileRepository = ProfileRepository.getInstance()

    // Runs paging fetches on the calling thread
    private val executor = Executor { it.run() }

    /**
     * Holds up to 32 configs keyed by roulette id, filled by direct lookups and by user lookups
     * that yield a Valid config.
     */
    private val rouletteConfigCache = LruCache<String, RouletteConfig>(CACHE_SIZE)
    private val rouletteConfigMutexMap = KeyedMutexCacheTwo()

    /**
     * Keyed by target user id; it can hold non-Valid configs, because every result is stored
     * before the Valid check.
     */
    private val rouletteConfigByUserCache = LruCache<String, RouletteConfig>(CACHE_SIZE)
    private val rouletteConfigByUserMutexMap = KeyedMutexCacheOne()

    /**
     * Keyed by roulette id; both reading and writing it happen under the key's mutex.
     */
    private val infoCache = LruCache<String, RouletteInfo>(CACHE_SIZE)
    private val infoMutexMap = KeyedMutexCacheThree()

    /**
     * Returns a cached config if present; otherwise it fetches, converts and stores the result
     * under the id's mutex.
     */
    suspend fun getRouletteConfig(rouletteId: String): RouletteConfig = withContext(Dispatchers.IO) {
        rouletteConfigCache.get(rouletteId)?.let { return@withContext it }

        val response = api.fetchRouletteConfig(rouletteId)
        val rouletteConfig = RouletteConfig.from(response)

        rouletteConfigMutexMap.get(rouletteId).withLock {
            rouletteConfigCache.put(rouletteId, rouletteConfig)
        }

        return@withContext rouletteConfig
    }

    /**
     * A cache hit on the uid returns at once, whatever kind of config it holds. On a miss the
     * result is stored under the uid. A Valid result is also stored under its roulette id, so a
     * later getRouletteConfig for that id hits the cache.
     */
    suspend fun getRouletteConfigByUser(targetUid: String): RouletteConfig = withContext(Dispatchers.IO) {
        rouletteConfigByUserCache.get(targetUid)?.let { return@withContext it }

        val response = api.fetchRouletteConfigByUser(targetUid)
        val rouletteConfigByUser = RouletteConfig.from(response)

        rouletteConfigByUserMutexMap.get(targetUid).withLock {
            rouletteConfigByUserCache.put(targetUid, rouletteConfigByUser)
        }

        if (rouletteConfigByUser !is RouletteConfig.Valid) {
            return@withContext rouletteConfigByUser
        }

        rouletteConfigMutexMap.get(rouletteConfigByUser.id).withLock {
            rouletteConfigCache.put(rouletteConfigByUser.id, rouletteConfigByUser)
        }

        return@withContext rouletteConfigByUser
    }

    /**
     * Same as getRouletteConfigByUser but never reads the cache: it always fetches, then
     * overwrites both caches so later cached lookups see the fresh config.
     */
    suspend fun getRouletteConfigByUserV2(targetUid: String): RouletteConfig = withContext(Dispatchers.IO) {
        val response = api.fetchRouletteConfigByUser(targetUid)
        val rouletteConfigByUser = RouletteConfig.from(response)

        rouletteConfigByUserMutexMap.get(targetUid).withLock {
            rouletteConfigByUserCache.put(targetUid, rouletteConfigByUser)
        }

        if (rouletteConfigByUser !is RouletteConfig.Valid) {
            return@withContext rouletteConfigByUser
        }

        rouletteConfigMutexMap.get(rouletteConfigByUser.id).withLock {
            rouletteConfigCache.put(rouletteConfigByUser.id, rouletteConfigByUser)
        }

        return@withContext rouletteConfigByUser
    }

    /**
     * The play response carries the reward and the next roulette's config. That config replaces
     * the target user's cached entry, so a following getRouletteConfigByUser returns the post-play
     * state without a fetch. targetUid serves only as that cache key.
     */
    suspend fun playRoulette(targetUid: String, rouletteId: String): RouletteSucceededPlayData = withContext(Dispatchers.IO) {
        val response = api.requestPlayRoulette(rouletteId)
        val config = RouletteConfig.from(response.nextRoulette)

        rouletteConfigByUserMutexMap.get(targetUid).withLock {
            rouletteConfigByUserCache.put(targetUid, config)
        }

        if (config is RouletteConfig.Valid) {
            rouletteConfigMutexMap.get(config.id).withLock {
                rouletteConfigCache.put(config.id, config)
            }
        }

        RouletteSucceededPlayData(
            RouletteReward.from(response.reward),
            config
        )
    }

    /**
     * Check, fetch and store all run under the key's mutex. Concurrent callers for one id wait,
     * then read the value the first caller stored instead of fetching again.
     */
    suspend fun getRouletteInfo(rouletteId: String): RouletteInfo = withContext(Dispatchers.IO) {
        infoMutexMap[rouletteId].withLock {
            infoCache.get(rouletteId)?.let { return@withContext it }

            val response = api.fetchRouletteConfig(rouletteId)
            val rouletteInfo = RouletteInfo.from(response)

            infoCache.put(rouletteId, rouletteInfo)

            return@withContext rouletteInfo
        }
    }

    /**
     * Always fetches and caches nothing; one response yields both config and statistics.
     */
    suspend fun getRouletteHistoryData(rouletteId: String): RouletteHistoryData = withContext(Dispatchers.IO) {
        val response = api.fetchRouletteConfig(rouletteId)

        RouletteHistoryData(
            RouletteConfig.from(response),
            RouletteStat.from(response)
        )
    }

    /**
     * Reward titles come from the caller's rouletteRewards map. A reward id missing from it gives
     * a null title, and an unknown uid gives a null profile.
     */
    fun getRouletteHistoryListing(
        rouletteId: String,
        rouletteRewards: Map<String, RouletteReward>,
        supervisor: Job
    ): RouletteHistoryListing {
        // The source calls this with the previous page's cursor (null for the first page) and gets
        // the items plus the next cursor.
        val fetch: suspend (String?) -> DataSourceFetchResponse<RouletteHistoryItem> = { cursor ->
            val response = api.fetchWinHistories(rouletteId, cursor)

            val rouletteWinHistories = response.rouletteWinHistories
            val profileMap = profileRepository.getProfileMap(rouletteWinHistories.map { it.uid })
            val histories = rouletteWinHistories.map {
                RouletteHistoryItem(
                    it.id,
                    it.createdOn,
                    profileMap[it.uid],
                    rouletteRewards[it.rouletteRewardId]?.title
                )
            }

            DataSourceFetchResponse(histories, response.nextPageCursor)
        }
        val source = OnlyNetworkSourceFactory(fetch, executor, supervisor)

        // Goes to the boundary callback and is reset to LOADING on every refresh.
        val zeroLoadedStatus = MutableLiveData(ListingZeroLoadedStatus.LOADING)

        // Pages hold 60 items. Fetches use the same-thread executor, so they run on whatever
        // thread the paging library calls from.
        val pagedList = LivePagedListBuilder(source, 60)
            .setBoundaryCallback(HistoryZeroLoadedCallback(zeroLoadedStatus))
            .setFetchExecutor(executor)
            .build()

        // switchMap re-subscribes whenever sourceLiveData emits a new data source.
        val networkState = source.sourceLiveData.switchMap { it.networkState }
        val refreshState = source.sourceLiveData.switchMap { it.refreshState }
        val listingStatus = joinLiveData(networkState, zeroLoadedStatus)
            .map { resolveStatus(it.first.status, it.second) }

        return RouletteHistoryListing(
            Listing(
                pagedList,
                networkState,
                refreshState,
                refresh = {
                    // postValue lets the refresh lambda be called off the main thread. The status
                    // is reset before the source reloads.
                    zeroLoadedStatus.postValue(ListingZeroLoadedStatus.LOADING)
                    source.sourceLiveData.value?.invalidate()
                },
                retry = { source.sourceLiveData.value?.retry() }
            ),
            listingStatus.placeholder(MutableLiveData(ListingStatus.LOADING))
        )
    }

    /**
     * Labels the first page of win history with reward titles from the target user's config, which
     * may come from cache. If that config is not Valid, rewardMap is null and mapNotNull drops
     * every entry, so the result is an empty list.
     */
    suspend fun getRecentRouletteHistory(targetUid: String, rouletteId: String): List<RouletteHistoryItem> = withContext(Dispatchers.IO) {
        val response = api.fetchWinHistories(rouletteId)

        val rouletteWinHistories = response.rouletteWinHistories
        val profileMap = profileRepository.getProfileMap(rouletteWinHistories.map { it.uid })
        val rouletteConfig = getRouletteConfigByUser(targetUid)

        val rewardMap = if (rouletteConfig is RouletteConfig.Valid) {
            rouletteConfig.rewards.associateBy { it.id }
        } else {
            null
        }

        return@withContext rouletteWinHistories.mapNotNull {
            rewardMap?.let { map ->
                RouletteHistoryItem(
                    it.id,
                    it.createdOn,
                    profileMap[it.uid],
                    map[it.rouletteRewardId]?.title
                )
            }
        }
    }

    /**
     * Uses the same paging setup as the history listing, for purchased wins, with pages of 10.
     * Owner uids and reward ids are de-duplicated before their two lookups, so an id repeated
     * within a page is requested once.
     */
    fun getPurchasedRouletteListing(supervisor: Job): PurchasedRouletteListing {
        val app = valrezaRepository.app
        val appContext = app.applicationContext

        val fetch: suspend (String?) -> DataSourceFetchResponse<PurchasedRouletteListItem> = { cursor ->
            val response = api.fetchPurchasedRouletteHistory(cursor)

            val rouletteWinHistories = response.rouletteWinHistories
            val profileMap = profileRepository.getProfileMap(rouletteWinHistories.map { it.rouletteOwnerUid }.distinct())
            val rewardInfoMap = getRouletteRewardInfoMap(rouletteWinHistories.map { it.rouletteRewardId }.distinct())
            val winHistories = rouletteWinHistories.map {
                // A missing reward gives an empty title. A missing owner profile falls back to the
                // unknown-user string inside the description.
                PurchasedRouletteListItem(
                    it.id,
                    rewardInfoMap[it.rouletteRewardId]?.title ?: "",
                    appContext.getString(
                        R.string.purchased_roulette_list_item_desc,
                        profileMap[it.rouletteOwnerUid]?.getSafeName(appContext)
                            ?: appContext.getString(R.string.text_unknown_user)
                    ),
                    it.createdOn
                )
            }

            DataSourceFetchResponse(winHistories, response.nextPageCursor)
        }
        val source = OnlyNetworkSourceFactory(fetch, executor, supervisor)

        val zeroLoadedStatus = MutableLiveData(ListingZeroLoadedStatus.LOADING)

        val pagedList = LivePagedListBuilder(source, 10)
            .setBoundaryCallback(PurchasedZeroLoadedCallback(zeroLoadedStatus))
            .setFetchExecutor(executor)
            .build()

        val networkState = source.sourceLiveData.switchMap { it.networkState }
        val refreshState = source.sourceLiveData.switchMap { it.refreshState }
        val listingStatus = joinLiveData(networkState, zeroLoadedStatus)
            .map { resolveStatus(it.first.status, it.second) }

        return PurchasedRouletteListing(
            Listing(
                pagedList,
                networkState,
                refreshState,
                refresh = {
                    zeroLoadedStatus.postValue(ListingZeroLoadedStatus.LOADING)
                    source.sourceLiveData.value?.invalidate()
                },
                retry = { source.sourceLiveData.value?.retry() }
            ),
            listingStatus.placeholder(MutableLiveData(ListingStatus.LOADING))
        )
    }

    /**
     * Ids the server doesn't return are absent from the map; with duplicate ids, associateBy keeps
     * the last entry.
     */
    suspend fun getRouletteRewardInfoMap(rewardIdList: List<String>): Map<String, RouletteRewardInfo> = withContext(Dispatchers.IO) {
        // An empty list returns an empty map without any network call.
        if (rewardIdList.isEmpty()) {
            return@withContext emptyMap()
        }
        // associateBy keeps the last reward when two rewards share an ID.
        api.fetchRouletteRewardInfo(rewardIdList).rewards
            .map { RouletteRewardInfo.from(it) }
            .associateBy { it.id }
    }

    /**
     * Empties only the two config caches and their mutex maps; infoCache and infoMutexMap keep
     * their entries.
     */
    fun clearCaches() {
        // 설정 관련 캐시들 정리
        rouletteConfigCache.evictAll()
        rouletteConfigMutexMap.evictAll()

        rouletteConfigByUserCache.evictAll()
        rouletteConfigByUserMutexMap.evictAll()
    }
}
