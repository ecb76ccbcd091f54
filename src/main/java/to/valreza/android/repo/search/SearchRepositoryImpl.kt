/*
 * Runs a paged user search by keyword on the IO dispatcher. A fetch lambda calls the API with a
 * cursor, maps the users it gets back, and reports progress into a shared load-state flow. The
 * Pager wraps that lambda in a new NetworkOnlyPagingSource whenever it needs one, and keeps the
 * latest source. The returned PagingList holds the page flow, the load state and a retry that
 * invalidates that source.
 */
package to.valreza.android.repo.search

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.data.model.search.SearchedUser
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.getTag
import to.valreza.android.utils.paging.PagingDataLoadingState as LoadState
import to.valreza.android.utils.paging.NetworkOnlyPagingSource
import to.valreza.android.utils.paging.PagingFetchResponse
import to.valreza.android.utils.paging.PagingList

class SearchRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : SearchRepository {

    private val api = ValrezaApi.getInstance()

    override suspend fun searchUsers(keyword: String): PagingList<SearchedUser> {
        return withContext(ioDispatcher) {
            // Every page fetch shares this flow, so it only reflects the most recent request.
            val loadStateFlow = MutableStateFlow<LoadState>(LoadState.Idle)

            // Called with a null cursor for the first page, then with the cursor from the previous
            // response.
            val pagingSourceFactory: suspend (String?) -> PagingFetchResponse<SearchedUser> = { cursor ->
                loadStateFlow.value = LoadState.Loading
                try {
                    val response = api.searchUsers(keyword, cursor)

                    val users = response.users.mapNotNull { userResponse ->
                        try {
                            // A user that fails to map is logged, reported and dropped, so one bad
                            // entry doesn't fail the whole page.
                            to.valreza.android.data.model.search.SearchedUser.from(userResponse)
                        } catch (exception: Exception) {
                            Log.errorWithThrowable(
                                this@withContext.getTag(),
                                "searchUser mapping failed",
                                exception
                            )
                            ValrezaSentry.capture(exception)
                            null
                        }
                    }

                    // Empty counts only on the first page, so an empty later page still reports
                    // Success(false).
                    val isEmpty = cursor == null && users.isEmpty()
                    loadStateFlow.value = LoadState.Success(isEmpty)
                    PagingFetchResponse(
                        data = users,
                        nextCursor = response.cursor,
                    )
                } catch (exception: CancellationException) {
                    throw exception
                } catch (exception: Exception) {
                    Log.errorWithThrowable(this@withContext.getTag(), "searchUsers failed, api", exception)
                    // Only an API error exception carries a message, and any other exception
                    // leaves errorMessage null.
                    val errorMessage = (exception as? ValrezaApiErrorException)?.apiError?.desc
                    loadStateFlow.value = LoadState.Failed(message = errorMessage)
                    // With a null next cursor no further page loads, until retry invalidates the
                    // source.
                    PagingFetchResponse(listOf(), null)
                }
            }

            // Latest source created by the pager; null until the first one is made
            var pagingSource: NetworkOnlyPagingSource<to.valreza.android.data.model.search.SearchedUser>? = null

            val pagingFlow = Pager(
                config = PagingConfig(
                    pageSize = 20,
                ),
                pagingSourceFactory = {
                    NetworkOnlyPagingSource(
                        pagingSourceFactory,
                        ioDispatcher,
                    ).also {
                        pagingSource = it
                    }
                }
            ).flow

            // If the pager hasn't created a source yet, refresh does nothing.
            PagingList(
                pagingDataFlow = pagingFlow,
                loadingStateFlow = loadStateFlow,
                refresh = {
                    pagingSource?.invalidate()
                }
            )
        }
    }

}
