/*
 * Keeps per-user block flags in step between the remote ValrezaApi and the local blockDao table.
 * Writes call the API first and only then store a Block row. Reads start a background fetch that
 * refreshes the row and return the database stream, so observers see the stored value first and
 * the fresh one after. The blocked-users list is paged straight from the network, with its loading
 * and empty states merged into one status. getOrCreate must run before requireInstance.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.toLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.Block
import to.valreza.android.model.BlockedListItem
import to.valreza.android.model.BlockedListing
import to.valreza.android.utils.DataSourceFetchResponse
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.Log
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.OnlyNetworkSourceFactory
import to.valreza.android.utils.createScope
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.resolveStatus
import java.util.concurrent.Executor

class BlockRepository private constructor(
    private val repository: ValrezaRepository
) {
    private val api: ValrezaApi = ValrezaApi.getInstance()
    /**
     * Runs each task at once on the calling thread, so paging fetches run wherever the data source
     * is driven rather than on a separate pool.
     */
    private val executor: Executor = Executor { it.run() }

    /**
     * If api.blockUser throws, the method exits before the database is touched, so the local row
     * only changes after the server call succeeds. The new row sets isBlocking and keeps the
     * stored isBlocked flag, or false when no row exists.
     */
    suspend fun blockUser(uid: String) {
        api.blockUser(uid)
        val block = repository.db.blockDao().getBlock(uid)
        if (block == null) {
            repository.db.blockDao().insertBlocks(
                listOf(Block(uid, isBlocking = true, isBlocked = false))
            )
        } else {
            repository.db.blockDao().insertBlocks(
                listOf(
                    Block(
                        uid,
                        isBlocking = true,
                        isBlocked = block.isBlocked
                    )
                )
            )
        }
    }

    /**
     * Mirrors blockUser: after the API call, isBlocking becomes false and isBlocked is carried
     * over from any stored row.
     */
    suspend fun unBlockUser(uid: String) {
        api.unblockUser(uid)
        val block = repository.db.blockDao().getBlock(uid)
        if (block == null) {
            repository.db.blockDao().insertBlocks(
                listOf(
                    Block(
                        uid,
                        isBlocking = false,
                        isBlocked = false
                    )
                )
            )
        } else {
            repository.db.blockDao().insertBlocks(
                listOf(
                    Block(
                        uid,
                        isBlocking = false,
                        isBlocked = block.isBlocked
                    )
                )
            )
        }
    }

    /**
     * Builds a network-only paged list of blocked users, ten per page. Each response page is
     * mapped to BlockedListItem, with nextPageCursor as the next token. supervisor is handed to
     * the source factory.
     */
    fun fetchBlockedUsersList(supervisor: Job): BlockedListing {
        val sourceFactory = OnlyNetworkSourceFactory(
            fetch = { pageState ->
                api.fetchBlockedList(pageState).let { response ->
                    DataSourceFetchResponse(
                        items = response.blockingUsers.map {
                            BlockedListItem(
                                uid = it.uid,
                                displayName = it.displayName,
                                username = it.username,
                                profileUrl = it.profileUrl,
                                isCeleb = it.isCeleb(it.userType)
                            )
                        },
                        cursor = response.nextPageCursor
                    )
                }
            },
            executor,
            supervisor
        )

        // Starts at LOADING. ZeroLoadedCallback switches it to ZERO_LOADED when the first load is
        // empty, and refresh sets it back.
        val zeroLoadedStatus = MutableLiveData(ListingZeroLoadedStatus.LOADING)
        val pagedList = sourceFactory.toLiveData(
            pageSize = 10,
            boundaryCallback = ZeroLoadedCallback(zeroLoadedStatus),
            fetchExecutor = executor
        )

        // status
        val networkState = sourceFactory.sourceLiveData.switchMap { it.networkState }
        // switchMap follows whichever data source the factory currently holds, so after invalidate
        // these states come from the new source.
        val refreshState = sourceFactory.sourceLiveData.switchMap { it.refreshState }

        /* placeholder control */
        val joinedLiveData = BlockedListingLiveData(listOf(networkState, zeroLoadedStatus))
        // joinedLiveData emits Any?, so its value is cast back here. The cast holds because
        // BlockedListingLiveData builds exactly this pair.
        val combinedStatus = MediatorLiveData<Pair<NetworkState, ListingZeroLoadedStatus>>()
        combinedStatus.addSource(joinedLiveData) {
            @Suppress("UNCHECKED_CAST")
            combinedStatus.value = it as Pair<NetworkState, ListingZeroLoadedStatus>
        }
        val listingStatus = combinedStatus
            .map { (networkState, zeroLoadedStatus) ->
                resolveStatus(
                    networkState.status,
                    zeroLoadedStatus
                )
            }

        // readySource is a fixed LOADING, so ListingStatusPlaceholder never sees READY and passes
        // every listingStatus value through.
        val placeHolderLd = ListingStatusPlaceholder(
            readySource = MutableLiveData(ListingStatus.LOADING),
            statusSource = listingStatus
        )

        // refresh resets the empty flag before invalidating, so a stale ZERO_LOADED does not
        // linger. Both refresh and retry do nothing while no source has been created yet.
        return BlockedListing(
            listing = Listing(
                pagedList = pagedList,
                networkState = networkState,
                refreshState = refreshState,
                refresh = {
                    zeroLoadedStatus.postValue(ListingZeroLoadedStatus.LOADING)
                    sourceFactory.sourceLiveData.value?.invalidate()
                },
                retry = {
                    sourceFactory.sourceLiveData.value?.retry()
                }
            ),
            listingStatus = placeHolderLd
        )
    }

    /**
     * One-off read on the IO dispatcher. The result is not written to the database.
     */
    suspend fun getBlock(uid: String): Block = withContext(Dispatchers.IO) {
        api.fetchBlockStatus(uid)
            .let {
                Block(
                    uid = uid,
                    isBlocked = it.isBlocked,
                    isBlocking = it.isBlocking
                )
            }
    }

    /**
     * Returns the database flow at once while a new scope fetches the status and stores it. API
     * errors are only logged, and other exceptions are also sent to ValrezaSentry. If the fetch
     * fails, observers keep seeing whatever row is already stored.
     */
    fun getBlockFlow(uid: String): Flow<Block?> {
        createScope(Dispatchers.IO).valrezaLaunchWithStart {
            try {
                api.fetchBlockStatus(uid)
                    .let {
                        Block(
                            uid = uid,
                            isBlocked = it.isBlocked,
                            isBlocking = it.isBlocking
                        )
                    }.also {
                        repository.db.blockDao()
                            .insertBlocks(listOf(it))
                    }
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "getBlockFlow failed, api", e)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "getBlockFlow failed", e)
                ValrezaSentry.capture(e)
            }
        }
        return repository.db.blockDao().observeBlockFlow(uid)
    }

    /**
     * Same as getBlockFlow, but observed as LiveData.
     */
    fun getLiveBlock(uid: String): LiveData<Block?> {
        createScope(Dispatchers.IO).valrezaLaunchWithStart {
            try {
                api.fetchBlockStatus(uid)
                    .let {
                        Block(
                            uid = uid,
                            isBlocked = it.isBlocked,
                            isBlocking = it.isBlocking
                        )
                    }.also {
                        repository.db.blockDao()
                            .insertBlocks(listOf(it))
                    }
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "getLiveBlock failed, api", e)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "getLiveBlock failed", e)
                ValrezaSentry.capture(e)
            }
        }
        return repository.db.blockDao().observeBlock(uid)
    }

    companion object {
        /**
         * Volatile together with the synchronized second check builds only one instance even when
         * threads race. Later getOrCreate calls ignore their argument.
         */
        @Volatile
        private var instance: BlockRepository? = null
        private const val TAG = "BlockRepository"
        fun getOrCreate(
            valrezaRepo: ValrezaRepository
        ): BlockRepository {
            return instance ?: synchronized(this) {
                instance ?: BlockRepository(
                    repository = valrezaRepo
                ).also { instance = it }
            }
        }

        /**
         * Throws IllegalStateException until getOrCreate has run once.
         */
        fun getInstance(): BlockRepository {
            return checkNotNull(instance) { "Repository Not Initialized" }
        }
    }
}
