/*
 * Serves a user's follow relationships: follow and unfollow calls, follow checks and counts go
 * straight to the API, while the two follower listings build paged LiveData. Each listing wraps a
 * fetch lambda that takes a cursor, fetches one page of follower uids, screens them, loads their
 * profiles and returns items with the next cursor. The paging factory runs that lambda on the
 * shared five-thread executor under the current SupervisorJob. Boundary callbacks and the source's
 * network state feed a MediatorLiveData that folds both into one listing status. The single
 * instance must be created through getOrCreateInstance before getInstance is used.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import androidx.paging.toLiveData
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.CheckFollowingBulkRequest
import to.valreza.android.api.model.FollowUserRequest
import to.valreza.android.model.FollowerListItem
import to.valreza.android.model.FollowerListItemWithChatBtn
import to.valreza.android.model.FollowerListing
import to.valreza.android.model.FollowerWithChatBtnListing
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.DataSourceFetchResponse
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.NetworkStatus
import to.valreza.android.utils.OnlyNetworkSourceFactory

class RelationshipRepository private constructor(
    private val valrezaRepository: ValrezaRepository
) {
    private val api = ValrezaApi.getInstance()
    private val profileRepository = valrezaRepository.profileRepository
    /**
     * Job shared by whichever follower listing was built last; resetScope swaps it out.
     */
    private var scope = SupervisorJob()
    /**
     * Cancels the old job before replacing it, so coroutines started under an earlier listing stop
     * once either listing method is called again.
     */
    private fun resetScope() {
        scope.cancel()
        scope = SupervisorJob()
    }

    suspend fun checkFollowing(uid: String): Boolean {
        val resp = api.checkFollowing(uid)
        return resp.isFollowing
    }

    suspend fun checkFollowingBulk(uidList: List<String>): Map<String, Boolean> {
        return api.checkFollowingBulk(CheckFollowingBulkRequest(uidList)).orEmpty()
    }

    suspend fun followUser(uidList: List<String>, isForced: Boolean? = null) {
        // Runs on Dispatchers.IO, so callers may invoke it from the main thread.
        return withContext(Dispatchers.IO) {
            api.followUser(FollowUserRequest(uidList, isForced))
        }
    }

    suspend fun getFollowersCount(uid: String): Int {
        return withContext(Dispatchers.IO) {
            api.fetchFollowersCount(uid).followersCount
        }
    }

    /**
     * Five threads shared by both listings: passed to each factory and also used as the paged
     * list's fetch executor.
     */
    private val networkExecutor = Executors.newFixedThreadPool(5)
    
    fun getFollowersListing(uid: String): FollowerListing {
        // Must run before the factory is built, so the factory receives the new job rather than
        // the cancelled one.
        resetScope()
        val sf = OnlyNetworkSourceFactory(
            {
                // it is the cursor the paging factory hands in for this page; the cursor returned
                // here goes back in DataSourceFetchResponse for the next page.
                val (uids, cursor) = api.fetchFollowersPaged(uid, cursor = it)
                val screeningUids = valrezaRepository.screeningRepository.screening(uids)
                val profileMap = profileRepository.getProfileMap(screeningUids)
                // Keeps the screened order but drops uids with no profile and deleted profiles, so
                // a page can hold fewer items than were fetched; for example, fetched uids a, b, c
                // where screening removes b and c has no profile yield one item, for a.
                val profiles = screeningUids.mapNotNull { profileMap[it] }.filter { !it.deleted }
                val items = profiles.map {
                    // A profile without a URL falls back to a fixed default image.
                    FollowerListItem(
                        it.uid,
                        it.name,
                        it.username,
                        it.userType,
                        it.profileUrl ?: "https://static.cdn.example/res/profiles/profile_08.png",
                    )
                }
                DataSourceFetchResponse(items, cursor)
            },
            networkExecutor, scope
        )

        // Local state captured by the callbacks and mediator below, so each listing keeps its own
        // copy; it stays LOADING until the boundary callback reports.
        var zeroLoadedStatus = ListingZeroLoadedStatus.LOADING
        val zeroLoadedStatusLiveData = MutableLiveData(zeroLoadedStatus)
        var networkStatus = NetworkStatus.RUNNING
        // Reports whether the first load came back empty; postValue is used because paging may
        // call these callbacks off the main thread.
        val boundaryCallback = object : PagedList.BoundaryCallback<FollowerListItem>() {
            override fun onZeroItemsLoaded() {
                super.onZeroItemsLoaded()
                zeroLoadedStatusLiveData.postValue(ListingZeroLoadedStatus.ZERO_LOADED)
            }

            override fun onItemAtFrontLoaded(itemAtFront: FollowerListItem) {
                super.onItemAtFrontLoaded(itemAtFront)
                zeroLoadedStatusLiveData.postValue(ListingZeroLoadedStatus.NOT_ZERO_LOADED)
            }
        }
        // Pages of 10 items, fetched on networkExecutor.
        val pagedList = sf.toLiveData(10, boundaryCallback = boundaryCallback, fetchExecutor = networkExecutor)

        // switchMap follows whichever source sourceLiveData currently holds, so once a newer
        // source replaces it the state comes from that one.
        val networkState: LiveData<NetworkState> = sf.sourceLiveData.switchMap {
            it.networkState
        }
        // Combines the network status and the zero-loaded status into one listing status
        fun listingStatus(
            status: NetworkStatus,
            zeroLoadedStatus: ListingZeroLoadedStatus
        ): ListingStatus {
            // FAILED wins whatever the zero-loaded status is; SUCCESS only counts once the
            // boundary callback has reported, so SUCCESS with the zero status still LOADING yields
            // LOADING, as does RUNNING.
            return when {
                status == NetworkStatus.SUCCESS && zeroLoadedStatus == ListingZeroLoadedStatus.NOT_ZERO_LOADED ->
                    ListingStatus.SUCCESS_NOT_EMPTY
                status == NetworkStatus.SUCCESS && zeroLoadedStatus == ListingZeroLoadedStatus.ZERO_LOADED ->
                    ListingStatus.SUCCESS_EMPTY
                status == NetworkStatus.FAILED ->
                    ListingStatus.FAILED
                else -> ListingStatus.LOADING
            }
        }
        // Starts at LOADING and recomputes from both latest values whenever either source emits;
        // the mediator only observes its sources while it is itself observed.
        val listingStatus = MediatorLiveData<ListingStatus>().apply {
            value = ListingStatus.LOADING
            addSource(zeroLoadedStatusLiveData) {
                zeroLoadedStatus = it
                value = listingStatus(networkStatus, zeroLoadedStatus)
            }
            addSource(networkState) {
                networkStatus = it.status
                value = listingStatus(networkStatus, zeroLoadedStatus)
            }
        }

        // refresh invalidates the current data source and retry asks it to retry; both do nothing
        // if no source has been created yet.
        return FollowerListing(
            listing = Listing(
                pagedList,
                networkState,
                sf.sourceLiveData.switchMap { it.refreshState },
                refresh = {
                    sf.sourceLiveData.value?.invalidate()
                },
                retry = {
                    sf.sourceLiveData.value?.retry()
                }
            ),
            listingStatus
        )
    }

    /**
     * Same pipeline as getFollowersListing, but each item also carries the DM cid of the viewer
     * and the follower (CidUtils.buildDmCid) and a flag marking the viewer's own row.
     */
    fun getFollowersWithChatBtnListing(uid: String): FollowerWithChatBtnListing {
        resetScope()
        // Reads the viewer's uid once; a null uid throws here, before any page is fetched.
        val myUid = valrezaRepository.currentUid!!

        val sf = OnlyNetworkSourceFactory(
            {
                val (uids, cursor) = api.fetchFollowersPaged(uid, cursor = it)
                val screeningUids = valrezaRepository.screeningRepository.screening(uids)
                val profileMap = profileRepository.getProfileMap(screeningUids)
                val profiles = screeningUids.mapNotNull { profileMap[it] }.filter { !it.deleted }
                val items = profiles.map {
                    FollowerListItemWithChatBtn(
                        it.uid,
                        it.name,
                        it.username,
                        it.userType,
                        it.profileUrl ?: "https://static.cdn.example/res/profiles/profile_08.png",
                        CidUtils.buildDmCid(myUid, it.uid),
                        myUid == it.uid
                    )
                }
                DataSourceFetchResponse(items, cursor)
            },
            networkExecutor, scope
        )

        // State separate from getFollowersListing; the combining rules below are the same.
        var zeroLoadedStatus = ListingZeroLoadedStatus.LOADING
        val zeroLoadedStatusLiveData = MutableLiveData(zeroLoadedStatus)
        var networkStatus = NetworkStatus.RUNNING
        val boundaryCallback = object : PagedList.BoundaryCallback<FollowerListItemWithChatBtn>() {
            override fun onZeroItemsLoaded() {
                super.onZeroItemsLoaded()
                zeroLoadedStatusLiveData.postValue(ListingZeroLoadedStatus.ZERO_LOADED)
            }

            override fun onItemAtFrontLoaded(itemAtFront: FollowerListItemWithChatBtn) {
                super.onItemAtFrontLoaded(itemAtFront)
                zeroLoadedStatusLiveData.postValue(ListingZeroLoadedStatus.NOT_ZERO_LOADED)
            }
        }
        val pagedList = sf.toLiveData(10, boundaryCallback = boundaryCallback, fetchExecutor = networkExecutor)

        val networkState: LiveData<NetworkState> = sf.sourceLiveData.switchMap {
            it.networkState
        }
        // Combines the network status and the zero-loaded status into one listing status
        fun listingStatus(
            status: NetworkStatus,
            zeroLoadedStatus: ListingZeroLoadedStatus
        ): ListingStatus {
            return when {
                status == NetworkStatus.SUCCESS && zeroLoadedStatus == ListingZeroLoadedStatus.NOT_ZERO_LOADED ->
                    ListingStatus.SUCCESS_NOT_EMPTY
                status == NetworkStatus.SUCCESS && zeroLoadedStatus == ListingZeroLoadedStatus.ZERO_LOADED ->
                    ListingStatus.SUCCESS_EMPTY
                status == NetworkStatus.FAILED ->
                    ListingStatus.FAILED
                else -> ListingStatus.LOADING
            }
        }
        val listingStatus = MediatorLiveData<ListingStatus>().apply {
            value = ListingStatus.LOADING
            addSource(zeroLoadedStatusLiveData) {
                zeroLoadedStatus = it
                value = listingStatus(networkStatus, zeroLoadedStatus)
            }
            addSource(networkState) {
                networkStatus = it.status
                value = listingStatus(networkStatus, zeroLoadedStatus)
            }
        }

        return FollowerWithChatBtnListing(
            listing = Listing(
                pagedList,
                networkState,
                sf.sourceLiveData.switchMap { it.refreshState },
                refresh = {
                    sf.sourceLiveData.value?.invalidate()
                },
                retry = {
                    sf.sourceLiveData.value?.retry()
                }
            ),
            listingStatus
        )
    }

    /**
     * The followings list is screened before it is returned, so it can be shorter than what the
     * API sent.
     */
    suspend fun getFollowings(uid: String): List<String> {
        return api.fetchFollowings(uid).followings.let {
            valrezaRepository.screeningRepository.screening(it)
        }
    }

    /**
     * Counts the screened list, so it fetches and screens the whole followings list just to count
     * it.
     */
    suspend fun getFollowingsCount(uid: String): Int {
        return getFollowings(uid).count()
    }

    /**
     * Runs on Dispatchers.IO, like followUser.
     */
    suspend fun unfollowUser(uid: String) {
        return withContext(Dispatchers.IO) {
            api.unFollowUser(uid)
        }
    }

    companion object {
        private const val TAG = "RelationshipRepository"
        /**
         * Volatile so that a thread reading it without the lock sees the instance written inside
         * the synchronized block.
         */
        @Volatile private var instance: RelationshipRepository? = null

        /**
         * Throws until getOrCreateInstance has run once.
         */
        fun getInstance(): RelationshipRepository {
            return instance ?: throw IllegalStateException("Repository Not Initialized")
        }

        /**
         * Double-checked: the second null check inside the lock stops two threads from each
         * building an instance; the first ValrezaRepository passed in wins and later arguments are
         * ignored.
         */
        fun getOrCreateInstance(valrezaRepo: ValrezaRepository): RelationshipRepository =
            instance ?: synchronized(this) {
                instance ?: RelationshipRepository(valrezaRepo).also { instance = it }
            }
    }
}
