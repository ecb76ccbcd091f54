/*
 * Paging factory that builds a new network-backed keyed data source each time paging asks for one.
 * It also publishes that source through LiveData, so observers always hold the source that is
 * currently live.
 */
package to.valreza.android.utils

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import java.util.concurrent.Executor
import kotlinx.coroutines.Job

// 复写了create方法 直接返回OnlyNetworkPagedKeyedDataSource
class OnlyNetworkSourceFactory<T : Any>(
    private val fetch: suspend (String?) -> DataSourceFetchResponse<T>,
    private val retryExecutor: Executor,
    private val supervisor: Job,
) : DataSource.Factory<String, T>() {

    val sourceLiveData = MutableLiveData<OnlyNetworkPagedKeyedDataSource<T>>()
    override fun create(): DataSource<String, T> {
        val source = OnlyNetworkPagedKeyedDataSource(fetch, retryExecutor, supervisor)
        // postValue lets create run off the main thread. Each invalidation produces a new source,
        // and observers receive the replacement.
        sourceLiveData.postValue(source)
        return source
    }

    // Both act on the source currently live: retry repeats its last failed load, refresh
    // invalidates it so paging creates a new one from the first page.
    fun retry() {
        sourceLiveData.value?.retry()
    }

    fun refresh() {
        sourceLiveData.value?.invalidate()
    }
}
