/*
 * Loads a target user's fan ranking from the API, either as one raw page or as a paged LiveData
 * listing. In the listing, the fetch lambda gets a page, looks up profiles for its uids and builds
 * display items carrying the score for the chosen range. OnlyNetworkSourceFactory feeds those
 * pages into a PagedList, and ZeroLoadedCallback flags an empty first load. Network state and that
 * flag are joined into one listing status, and initialize must run before getInstance.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.toLiveData
import java.util.concurrent.Executor
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.RankListResponse
import to.valreza.android.model.FanRankListing
import to.valreza.android.model.RankListItem
import to.valreza.android.ui.fanRank.FanRankRangeType
import to.valreza.android.utils.DataSourceFetchResponse
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.OnlyNetworkSourceFactory
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.placeholder
import to.valreza.android.utils.resolveStatus

class RankRepository private constructor(valrezaRepo: ValrezaRepository) {

    private val profileRepo by lazy { ProfileRepository.getInstance() }

    private val valrezaRepository = valrezaRepo
    private val api = ValrezaApi.create()
    /**
     * Runs each task on the calling thread, so this executor never hands paging or fetch work to
     * another thread.
     */
    private val executor = Executor { runnable -> runnable.run() }

    companion object {
        const val TAG = "RankRepository"
        @Volatile
        private var instance: RankRepository? = null
        /**
         * Throws until initialize has created the instance.
         */
        fun getInstance(): RankRepository =
            instance ?: throw IllegalStateException("Repository Not Initialized")

        fun initialize(
            valrezaRepo: ValrezaRepository,
        ): RankRepository =
            instance ?: synchronized(this) {
                instance ?: RankRepository(
                    valrezaRepo
                )
                    .also { instance = it }
            }
    }

    suspend fun getFanRankList(targetUid: String, range: FanRankRangeType, cursor: String?, forMisaTo: Boolean? = null): RankListResponse {
        return withContext(Dispatchers.IO) {
            return@withContext api.fetchFanRankList(targetUid, range.value, cursor, forMisaTo)
        }
    }

    fun getFanRankListing(supervisor: Job, targetUid: String, range: FanRankRangeType, forMisaTo: Boolean? = null): FanRankListing {

        // Takes a page cursor, null for the first page, and returns that page's items with the
        // cursor for the next one.
        val fetch: suspend (String?) -> DataSourceFetchResponse<RankListItem> = { pageCursor ->

            val rsp = api.fetchFanRankList(targetUid, range.value, pageCursor, forMisaTo)

            // A next page cursor of "0" marks the last page
            val cursor = if (rsp.nextPageCursor == "0") null else rsp.nextPageCursor

            val uids = rsp.ranking.map {
                it.uid
            }
            val profileMap = profileRepo.getProfileMap(uids)

            val rankList = rsp.ranking.mapIndexedNotNull { index, item ->
                val profile = profileMap[item.uid] ?: return@mapIndexedNotNull null
                RankListItem(
                    id = item.id,
                    uid = item.uid,
                    // Only the top three of the first page get a rank number
                    rank = if (pageCursor == null && index in 0 .. 2) index + 1 else null,
                    name = profile.name,
                    username = profile.username,
                    userType = profile.userType,
                    profileUrl = profile.safeProfileUrl,
                    hearts = when (range) {
                        FanRankRangeType.WEEKLY -> item.weekly
                        FanRankRangeType.MONTHLY -> item.monthly
                        FanRankRangeType.ALL_TIME -> item.alltime
                    },
                    isSexualCeleb = profile.isSexualCeleb
                )
            }
            DataSourceFetchResponse(rankList, cursor)
        }

        val sourceFactory = OnlyNetworkSourceFactory(
            fetch,
            executor,
            supervisor,
        )

        // Starts at LOADING; ZeroLoadedCallback switches it to ZERO_LOADED, and refresh sets it
        // back to LOADING.
        val zeroLoadedStatus = MutableLiveData(ListingZeroLoadedStatus.LOADING)

        val data = sourceFactory.toLiveData(
            pageSize = 10,
            boundaryCallback = ZeroLoadedCallback(zeroLoadedStatus),
            fetchExecutor = executor
        )

        val networkState =
            sourceFactory.sourceLiveData.switchMap {
                it.networkState
            }
        val refreshState =
            sourceFactory.sourceLiveData.switchMap {
                it.refreshState
            }

        // The list status is recomputed whenever either the network state or the zero-loaded flag
        // changes.
        val listingStatus =
            joinLiveData(
                networkState,
                zeroLoadedStatus
            ).map { (networkState, zeroLoadedStatus) ->
                resolveStatus(
                    networkState.status,
                    zeroLoadedStatus
                )
            }

        return FanRankListing(
            Listing(
                data,
                networkState,
                refreshState,
                retry = {
                    sourceFactory.sourceLiveData.value?.retry()
                },
                refresh = {
                    zeroLoadedStatus.postValue(ListingZeroLoadedStatus.LOADING)
                    sourceFactory.sourceLiveData.value?.invalidate()
                }
            ),
            listingStatus.placeholder(MutableLiveData(ListingStatus.LOADING))
        )

    }
}
