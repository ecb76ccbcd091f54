/*
 * Keeps the server's list of bookmarked users and the local channel bookmark flags in step, and
 * exposes the bookmark list as paged data. Each write sends its request first, keeps only the uids
 * the response marks true, turns them into DM channel ids built with the signed-in user's uid, and
 * then updates the DAO. All calls after construction are moved onto the injected IO dispatcher.
 * The paged list also reports its own load state, which the UI reads next to the paging flow.
 */
package to.valreza.android.repo

import androidx.paging.PagingConfig
import androidx.paging.Pager
import androidx.paging.cachedIn
import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.SetBookmarkedUsersRequest
import to.valreza.android.api.model.UnsetBookmarkedUsersRequest
import to.valreza.android.db.BookmarkDao
import to.valreza.android.model.Cid
import to.valreza.android.ui.model.bookmarkManagement.BookmarkListItem
import to.valreza.android.ui.model.bookmarkManagement.BookmarkManagementHomeData
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.paging.PagingDataLoadingState as LoadState
import to.valreza.android.utils.paging.NetworkOnlyPagingSource
import to.valreza.android.utils.paging.PagingFetchResponse
import to.valreza.android.utils.paging.PagingList

class BookmarkManagementRepositoryImpl @Inject constructor(
        @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : BookmarkRepository {
    companion object {
        const val TAG = "BookmarkManagementRepositoryImpl"
    }

    /**
     * The repository and API client are built on first use, so constructing this class does no
     * work of its own.
     */
    private val repoLazy = lazy { ValrezaRepository.getInstance() }
    private val apiLazy = lazy { ValrezaApi.create() }

    private val api : ValrezaApi get() = apiLazy.value
    /**
     * The DAO is read through the shared repository's db holder on every access.
     */
    private val database : BookmarkDao get() = repository.db.bookmarkDao()
    private val repository : ValrezaRepository get() = repoLazy.value


    override suspend fun getBookmarkManagementHome():BookmarkManagementHomeData = withContext(ioDispatcher){
        val response = api.fetchBookmarkManagementHomeData()
        return@withContext BookmarkManagementHomeData(totalItemCount = response.totalCount)
    }

    override suspend fun removeBookmarks(uidList:List<String>):Unit = withContext(ioDispatcher) {
        // Throws before any network call when no signed-in uid is held, so neither the server nor
        // the database is touched.
        val myUid = repository.staticHolder.authUser?.uid ?: throw IllegalStateException("invalid myUid")
        api.unsetBookmarkedUsers(UnsetBookmarkedUsersRequest(uidList)).result.filter { it.value }.keys
            .toList().map { Cid.DmCid(myUid, it).id }
            .takeIf { it.isNotEmpty() }
            ?.let {
                database.unbookmarkChannels(it)
            }
    }

    override suspend fun addBookmarks(uidList: List<String>):Unit = withContext(ioDispatcher){
        val myUid = repository.staticHolder.authUser?.uid ?: throw IllegalStateException("invalid myUid")

        // The order of these two calls matters: first everything is unset, then the kept users are
        // set again. For example, if {a,b,c} is unset and b is set again, only the channels for a
        // and c lose their local bookmark.
        val unsetUids = api.unsetAllBookmarkedUsers().result.filter { it.value }.keys.toSet()
        val alreadyBookmarked = api.setBookmarkedUsers(SetBookmarkedUsersRequest(uidList)).result.filter { it.value }.keys.toSet()

        // Users bookmarked again by the second call keep their local bookmark
        unsetUids.minus(alreadyBookmarked)
            .map { Cid.DmCid(myUid, it).id }
            .takeIf { it.isNotEmpty() }
            ?.let {
                database.unbookmarkChannels(it)
            }
    }

    override fun getBookmarkList(scope: CoroutineScope) : PagingList<BookmarkListItem> {
        // One state flow is shared by every paging source this pager creates, so it always shows
        // the most recent fetch.
        val loadingState : MutableStateFlow<LoadState> = MutableStateFlow(LoadState.Idle)

        suspend fun fetch(cursor:String?) : PagingFetchResponse<BookmarkListItem> {
            loadingState.value = LoadState.Loading
            try {
                val resp = api.fetchBookmarkedUsers(cursor = cursor)
                val data = resp.users
                        .mapNotNull {
                            try {
                                BookmarkListItem.from(it)
                            } catch (e : Exception) {
                                Log.errorWithThrowable(TAG, "BookmarkListItem.from failed", e)
                                ValrezaSentry.capture(e)
                                null
                            }
                        }
                // Only an empty first page (null cursor) counts as last. An empty later page still
                // reports false.
                val isLastPage = cursor == null && data.isEmpty()
                loadingState.value = LoadState.Success(isLastPage)
                return PagingFetchResponse<BookmarkListItem>(data, resp.nextCursor)
            } catch (e : Exception) {
                Log.errorWithThrowable(TAG, "getBookmarkList, fetch failed", e)
                // Only API errors carry a description for the UI. Any other exception gives
                // Failed(null).
                val desc = if (e is ValrezaApiErrorException) {
                    e.apiError?.desc
                } else {
                    null
                }
                loadingState.value = LoadState.Failed(desc)
            }
            // After a failure the page is empty and has a null cursor, which ends further appends.
            return PagingFetchResponse<BookmarkListItem>(emptyList(), null)
        }

        // Keeps the latest source made by the factory, so refresh always invalidates the one
        // now in use.
        var pagingSource : NetworkOnlyPagingSource<BookmarkListItem>? = null
        val pager = Pager(
                config = PagingConfig(
                        pageSize = 20
                ),
                pagingSourceFactory = {
                    NetworkOnlyPagingSource<BookmarkListItem>(
                            ::fetch
                            ,
                            ioDispatcher
                    ).also { pagingSource = it }
                }
        )

        // Caching in the caller's scope lets collectors share the loaded pages while that scope is
        // alive.
        val flow = pager.flow.cachedIn(scope)
        return PagingList(
                flow,
                loadingState,
                refresh = {
                    pagingSource?.invalidate()
                }
        )
    }

    override suspend fun setBookmarked(uid: String, isBookmarked: Boolean): Unit = withContext(ioDispatcher){
        val myUid = repository.staticHolder.authUser?.uid ?: throw IllegalStateException("invalid myUid")
        // The local flag changes only when the server reports success for this uid.
        if (!isBookmarked) {
            api.unsetBookmarkedUsers(UnsetBookmarkedUsersRequest(listOf(uid))).result.filter { it.value }.keys
                .toList().map { Cid.DmCid(myUid, it).id }
                .takeIf { it.isNotEmpty() }?.let {
                    database.unbookmarkChannels(it)
                }
        } else {
            api.setBookmarkedUsers(SetBookmarkedUsersRequest(listOf(uid))).result.filter { it.value }.keys
                .toList().map { Cid.DmCid(myUid, it).id }
                .takeIf { it.isNotEmpty() }?.let {
                    database.bookmarkChannels(it)
                }
        }
    }

}
