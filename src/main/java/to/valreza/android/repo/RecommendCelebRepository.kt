/*
 * Serves recommended celebrity profiles to the UI from the local database and keeps that data
 * fresh from the network. The live list joins stored recommendations with the celebrities already
 * found in chat logs and drops those. Every emission starts a check that may refresh from the API.
 * A refresh is shared: one caller claims an in-flight deferred under a mutex, then fetches, maps
 * and stores the list, while concurrent callers await the same result. A single process-wide
 * instance must be created with getOrCreate before requireInstance is used.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.recommend.RecommendProfileMapper
import app.recommend.RecommendedCelebMapper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.threeten.bp.Instant
import to.valreza.android.api.ValrezaApi
import to.valreza.android.model.RecommendProfile
import to.valreza.android.model.RecommendedCeleb
import to.valreza.android.utils.Log
import to.valreza.android.utils.createScope
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.joinLiveData

class RecommendCelebRepository private constructor(valrezaRepo: ValrezaRepository) {
    private val valrezaRepository = valrezaRepo

    private var lastUserId: String? = null

    //Polling Mutex
    private var lastRefreshTime: Instant? = null
    private val refreshMutex = Mutex()

    /**
     * Holds the shared refresh while one runs and is null otherwise; it is assigned and cleared
     * only while refreshMutex is held.
     */
    private var inFlightRefresh: Deferred<List<RecommendProfile>>? = null

    private val api: ValrezaApi = ValrezaApi.getInstance()

    companion object {
        private const val TAG = "RecommendCelebRepo"

        @Volatile
        private var instance: RecommendCelebRepository? = null

        fun getInstance() = instance ?: error("Repository Not Initialized")

        // Double-checked locking; once an instance exists, the valrezaRepo passed to later calls is
        // ignored.
        fun getOrCreate(valrezaRepo: ValrezaRepository): RecommendCelebRepository =
            instance ?: synchronized(this) {
                instance ?: RecommendCelebRepository(valrezaRepo).also { instance = it }
            }
    }

    /**
     * Gives true only when an earlier uid was recorded and differs from the current one, so the
     * first call gives false; every call records the current uid.
     */
    private fun isUserChanged(): Boolean {
        val id = lastUserId
        val result = id != null && id != valrezaRepository.currentUid
        lastUserId = valrezaRepository.currentUid
        return result
    }


    fun fetchLiveRecommendCelebList(): LiveData<List<RecommendProfile>> {
        return joinLiveData(
            valrezaRepository.db.recommendCelebDao().observeAll(),
            knownCelebUidLiveSet()
        ).map { (recommend, knownSet) ->
            val recommendList = recommend.filter { it.uid !in knownSet }

            // Each database or chat-log emission starts a check, so the throttling happens inside
            // refreshIfNeeded and not here.
            createScope(Dispatchers.Main).valrezaLaunchWithStart {
                refreshIfNeeded(recommendList)
            }

            recommendList
        }
    }

    // The live list drops the creator as the stored row goes
    suspend fun removeRecommendCeleb(uid: String) = valrezaRepository.db.recommendCelebDao().deleteByUid(uid)

    suspend fun getSignUpRecommendedCelebs(): List<RecommendedCeleb> =
        withContext(Dispatchers.Main) {
            val mapper = RecommendedCelebMapper()
            val response = api.fetchSignUpRecommendedCelebs()
            response.list.map {
                mapper.toRecommendedCeleb(it)
            }
        }

    /**
     * chatlog 를 기준으로 유니크 한 셀럽 id set
     */
    private fun knownCelebUidLiveSet(): LiveData<Set<String>> =
        valrezaRepository.db.channelDao().observeDirectChannelCids().map { logset ->
            logset.mapNotNull { log ->
                log.split(":")
                    .filter { it != "dm" && it != valrezaRepository.currentUid }
                    .firstOrNull()
            }.toSet()
        }

    private suspend fun refreshIfNeeded(recommendList: List<RecommendProfile>): List<RecommendProfile> {
        val lastUpdated = lastRefreshTime
        // A user switch forces a refresh. Otherwise a refresh runs only when none is in flight and
        // the last one started more than 180 seconds ago, so a check 120 seconds after the last
        // start fetches nothing.
        val isConditionMet = isUserChanged() || (inFlightRefresh == null &&
                (lastUpdated == null || lastUpdated.isBefore(Instant.now().minusSeconds(60 * 3))))

        return if (isConditionMet) refreshRecommendList() else recommendList
    }

    private suspend fun refreshRecommendList(): List<RecommendProfile> {
        val mapper = RecommendProfileMapper()
        inFlightRefresh?.await()?.let { return it }
        var isMyCall = false
        var completeable: CompletableDeferred<List<RecommendProfile>>? = null
        var pending: Deferred<List<RecommendProfile>>? = null
        refreshMutex.lock()
        try {
            // The caller that installs the deferred owns the fetch; the others keep the existing
            // deferred and await it below.
            if(inFlightRefresh == null) {
                completeable = CompletableDeferred<List<RecommendProfile>>().also {
                    inFlightRefresh = it
                    isMyCall = true
                }
            } else {
                pending = inFlightRefresh
            }
        } finally {
            refreshMutex.unlock()
        }

        if(!isMyCall) return pending!!.await()

        val pendingToComplete = completeable ?: error("illegal state")

        try {
            Log.debug(TAG, "refreshRecommendedCeleb")
            // Stamped before the request, so the 180-second window counts from the start of the
            // fetch and applies even when the fetch fails.
            lastRefreshTime = Instant.now()
            val response = api.fetchRecommendedCelebs()

            val responseList = response.list.map { mapper.toRecommendProfile(it) }
            
            // Completing before the insert lets waiters return without waiting on the database;
            // any later complete call on the same deferred is ignored.
            pendingToComplete.complete(responseList)

            valrezaRepository.db.recommendCelebDao().insertRecommendCelebs(
                responseList
            )
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "failed to fetch recommend celebs", e)
            // Waiters receive an empty list on failure instead of hanging.
            pendingToComplete.complete(listOf())
        } finally {
            refreshMutex.withLock {
                inFlightRefresh = null
            }
        }

        return pendingToComplete.await()
    }
}
