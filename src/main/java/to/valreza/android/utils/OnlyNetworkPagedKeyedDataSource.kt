/*
 * Pages items forward from a network-only source. Each load launches a coroutine under the given
 * supervisor job, calls fetch with a cursor key, and passes the items and next cursor to the
 * paging callback. Progress is posted to networkState on every load and to refreshState on the
 * first load only. A failed load stores a closure that repeats it, and retry runs that closure
 * once on retryExecutor.
 */
package to.valreza.android.utils

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import androidx.paging.PageKeyedDataSource.LoadCallback
import androidx.paging.PageKeyedDataSource.LoadInitialCallback
import androidx.paging.PageKeyedDataSource.LoadInitialParams
import androidx.paging.PageKeyedDataSource.LoadParams
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Data source without local cache
 */
class OnlyNetworkPagedKeyedDataSource<T : Any>(
    private val fetch: suspend (newCursorKey: String?) -> DataSourceFetchResponse<T>,
    private val retryExecutor: Executor,
    private val supervisor: Job
) :
    PageKeyedDataSource<String, T>() {

    companion object {
        const val LOG_TAG = "OnlyNetworkPagedKeyedDB"
    }

    /**
     * Only a failed load sets this, and a later success or a call to retry clears it, so it holds
     * at most the most recent failed load.
     */
    private var pendingRetry: (() -> Any)? = null
    val networkState = MutableLiveData<NetworkState>()

    val refreshState = MutableLiveData<NetworkState>()


    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, T>
    ) {
        // Launched under supervisor, so cancelling that job stops in-flight loads, and the catch
        // below then stores a retry for the cancelled load.
        CoroutineScope(Dispatchers.Main + supervisor).valrezaLaunchWithStart {
            networkState.postValue(NetworkState.running())
            refreshState.postValue(NetworkState.running())
            try {
                // A null key asks for the first page; e.g. an empty page with cursor "b", then a
                // page [x] with cursor null, gives items [x] and no next key.
                var fetchResp = fetch(null)
                // Keep fetching while a page comes back empty but more pages remain
                while (fetchResp.itemList.isEmpty() && fetchResp.nextCursor != null) {
                    fetchResp = fetch(fetchResp.nextCursor)
                }
                pendingRetry = null
                networkState.postValue(NetworkState.success())
                refreshState.postValue(NetworkState.success())
                // The previous key is null because loadBefore never loads anything, and a null
                // next key ends forward paging.
                callback.onResult(
                    fetchResp.itemList,
                    null,
                    fetchResp.nextCursor
                )
            } catch (e: Exception) {
                if (e is CancellationException) {
                    Log.info(LOG_TAG, "loadInitial cancelled")
                } else {
                    Log.debug(LOG_TAG, "failed to load initial, $e")
                }
                pendingRetry = {
                    loadInitial(params, callback)
                }
                val err = NetworkState.failed(e.message ?: "unknown error")
                networkState.postValue(err)
                refreshState.postValue(err)
            }
        }
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, T>) {
        CoroutineScope(Dispatchers.Main + supervisor).valrezaLaunchWithStart {
            networkState.postValue(NetworkState.running())
            try {
                var fetchResp = fetch(params.key)
                // Keep fetching while a page comes back empty but more pages remain
                while (fetchResp.itemList.isEmpty() && fetchResp.nextCursor != null) {
                    fetchResp = fetch(fetchResp.nextCursor)
                }
                pendingRetry = null
                callback.onResult(fetchResp.itemList, fetchResp.nextCursor)
                networkState.postValue(NetworkState.success())
            } catch (e: Exception) {
                if (e is CancellationException) {
                    Log.info(LOG_TAG, "loadAfter cancelled")
                } else {
                    Log.errorWithThrowable(LOG_TAG, "failed to load after", e)
                }
                pendingRetry = {
                    loadAfter(params, callback)
                }
                // On failure the callback is never called, so paging waits until retry replays
                // this load with the same key.
                networkState.postValue(NetworkState.failed(e.message ?: "unknown err"))
            }
        }
    }

    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, T>) {
        // Only forward loading is supported
    }

    fun retry() {
        // Clearing before running means a second call to retry does nothing until another failure
        // stores a new closure.
        val retryFunc = pendingRetry
        pendingRetry = null
        retryFunc?.let {
            retryExecutor.execute { it() }
        }
    }
}
