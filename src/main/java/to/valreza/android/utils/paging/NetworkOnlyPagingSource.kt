/*
 * Adapts a suspending cursor-based fetch to Paging. Each load runs fetch on the given dispatcher
 * with the current key, which is null for the first page. It emits a forward-only page whose next
 * key is the returned cursor.
 */
package to.valreza.android.utils.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class NetworkOnlyPagingSource<T : Any>(
    val fetch: suspend (key: String?) -> PagingFetchResponse<T>,
    private val ioDispatcher: CoroutineDispatcher
) : PagingSource<String, T>() {
    
    override suspend fun load(params: LoadParams<String>): LoadResult<String, T> {
        return try {
            withContext(ioDispatcher) {
                val response = fetch(params.key)
                LoadResult.Page(
                    data = response.data,
                    prevKey = null,
                    nextKey = response.nextCursor
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
    
    override fun getRefreshKey(state: PagingState<String, T>): String? {
        // 因为我们始终从头开始刷新
        return null
    }
}
