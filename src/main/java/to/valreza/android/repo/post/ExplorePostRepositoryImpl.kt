/*
 * Builds a paged list of explore post chunks from the network. Each page fetch calls the API with
 * a cursor, loads author profiles in one batch, drops posts whose author has no profile, and
 * passes the new posts, together with those left over from the previous page, to the chunk mapper.
 * The mapper returns finished chunks plus the posts it could not place yet. The leftovers and the
 * last chunk index are local state shared by all fetches of one paging list. Loading, success and
 * failure are published on a state flow next to the paging flow, and refresh invalidates the most
 * recent paging source.
 */
package to.valreza.android.repo.post

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.di.factory.IoDispatcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import explore.post.ExplorePostChunker
import explore.post.ExplorePostFactory
import javax.inject.Inject
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.data.model.post.ExplorePost
import to.valreza.android.data.model.post.ExplorePostChunk
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.utils.Log
import to.valreza.android.utils.getTag
import to.valreza.android.utils.paging.PagingDataLoadingState as LoadState
import to.valreza.android.utils.paging.NetworkOnlyPagingSource
import to.valreza.android.utils.paging.PagingFetchResponse
import to.valreza.android.utils.paging.PagingList

class ExplorePostRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val explorePostChunkMapper: ExplorePostChunker,
    private val explorePostMapper: ExplorePostFactory,
) : ExplorePostRepository {

    private val api = ValrezaApi.getInstance()

    private fun resolveProfileRepository(): ProfileRepository = ProfileRepository.getInstance()

    /**
     * Runs on the IO dispatcher, and each call creates its own state flow, leftovers and index, so
     * separate paging lists never share chunk state.
     */
    override suspend fun getExplorePostChunks(): PagingList<ExplorePostChunk> = withContext(ioDispatcher) {
        val loadingStateFlow = MutableStateFlow<LoadState>(LoadState.Idle)
        // Posts the mapper did not yet place into a chunk; they are carried into the next fetch.
        var remainExplorePosts: List<ExplorePost>? = null
        // Starts at -1 so the first chunk index passed to the mapper is 0.
        var lastRowIndex = -1

        suspend fun fetchFunction(cursor: String?): PagingFetchResponse<ExplorePostChunk> {
            loadingStateFlow.value = LoadState.Loading

            try {
                // A null cursor starts over from the first page.
                if (cursor == null) {
                    remainExplorePosts = null
                    lastRowIndex = -1
                }

                val response = api.fetchExplorePosts(cursor)

                val authorUserKeys: List<String> = response.posts.map { it.authorUserKey }
                // Each author is asked for only once, e.g. posts by A, A and B request profiles
                // for [A, B].
                val uniqueAuthorUserKeys = authorUserKeys.toSet()
                val profileRepository = resolveProfileRepository()
                val profileMap = profileRepository.getProfileMap(uniqueAuthorUserKeys.toList())
                val fetchList = ArrayList<ExplorePost>()

                response.posts.forEach { post ->
                    val profile = profileMap[post.authorUserKey]
                    // A post whose author is missing from the profile map yields null and is
                    // skipped.
                    val explorePost = profile?.let { explorePostMapper.toExplorePost(post, it) }
                    if (explorePost != null) {
                        fetchList.add(explorePost)
                    }
                }

                // Leftovers go before the new posts so their order is kept. Numbering continues
                // from the last chunk, e.g. if the previous page ended at chunk 4, new chunks
                // start at 5.
                val result =
                    explorePostChunkMapper.mapToChunks(
                        remainExplorePosts.orEmpty() + fetchList,
                        lastRowIndex + 1,
                    )
                remainExplorePosts = result.remains
                // When no chunk was produced, the old index is kept so the next page continues the
                // same numbering.
                lastRowIndex = result.chunks.lastOrNull()?.index ?: lastRowIndex

                // End of list is reported only when the first page yields no chunks and no
                // leftovers; later pages never set it.
                val isEndOfList = cursor == null &&
                        result.chunks.isEmpty() && result.remains.isEmpty()
                loadingStateFlow.value = LoadState.Success(isEmpty = isEndOfList)

                return PagingFetchResponse(
                    data = result.chunks,
                    nextCursor = response.cursor,
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.errorWithThrowable(this.getTag(), "getExplorePostChunks failed, api", e)
                // Only a ValrezaApiErrorException supplies a message; any other exception gives a
                // null error message.
                val apiError = (e as? ValrezaApiErrorException)?.apiError
                loadingStateFlow.value = LoadState.Failed(
                    message = apiError?.desc,
                )
            }
            // After a failure, an empty page with no next token is returned, so paging stops until
            // a refresh.
            return PagingFetchResponse(
                data = emptyList(),
                nextCursor = null,
            )
        }

        // Reassigned each time the pager's factory builds a source, so refresh always invalidates
        // the current one, which makes the pager request a fresh source from the factory.
        var pagingSource: NetworkOnlyPagingSource<ExplorePostChunk>? = null
        val pagingDataFlow =
            Pager(
                config = PagingConfig(pageSize = 20),
                pagingSourceFactory = {
                    NetworkOnlyPagingSource(::fetchFunction, ioDispatcher).also {
                        pagingSource = it
                    }
                },
            ).flow

        PagingList(
            pagingDataFlow = pagingDataFlow,
            loadingStateFlow = loadingStateFlow,
            refresh = { pagingSource?.invalidate() },
        )
    }
}
