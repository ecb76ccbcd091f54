/*
 * Creates AlarmDataSource instances that page alarms keyed by Instant, and builds a LiveData of
 * paged lists on top of them. Every call to create() publishes the new source through
 * sourceLiveData, so observers can reach the current source. buildLivePagedList wraps the paging
 * LiveData in a MediatorLiveData. That mediator holds each list back until its source's
 * awaitCompletion returns, then emits it only if no newer list has already been emitted.
 */
package to.valreza.android.repo

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.threeten.bp.Instant
import to.valreza.android.api.model.Alarm
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart

@StabilityInferred(parameters = 0)
class AlarmDataSourceFactory(
  private val repository: ValrezaRepository,
  private val retryExecutor: Executor
) : DataSource.Factory<Instant, Alarm>() {
    val sourceLiveData = MutableLiveData<AlarmDataSource>()

    override fun create(): DataSource<Instant, Alarm> {
        val source = AlarmDataSource(repository, retryExecutor)
        // postValue can be called from any thread; observers get the source later on the main
        // thread.
        sourceLiveData.postValue(source)
        return source
    }

    fun buildLivePagedList(
        pageSize: Int = 20,
        networkExecutor: Executor
    ): LiveData<PagedList<Alarm>> {
        val data = toLiveData(pageSize = pageSize, fetchExecutor = networkExecutor)
        // Publishes each list only after its data source finished loading; stale versions are dropped.
        return object : MediatorLiveData<PagedList<Alarm>>() {
            init {
                val mediator = this
                // versionGen numbers the incoming lists in arrival order, and version holds the
                // number of the last list emitted, starting at -1.
                val versionGen = AtomicInteger()
                var version = -1
                addSource(
                    data,
                    Observer { value: PagedList<Alarm>? ->
                        val updateVersion = versionGen.incrementAndGet()
                        // Each wait runs in its own coroutine, so lists can finish in a different
                        // order than they arrived.
                        CoroutineScope(Dispatchers.Main).valrezaLaunchWithStart {
                            try {
                                // The cast assumes the list came from an AlarmDataSource. If the
                                // cast or the await fails, the error is only logged and the list
                                // is still considered for emission.
                                val dataSource = (value as PagedList<*>).dataSource as AlarmDataSource
                                dataSource.awaitCompletion()
                            } catch (e: Exception) {
                                Log.errorWithThrowable("onComplete", "await failed", e)
                            }

                            synchronized(mediator) {
                                // Say lists 1 and 2 arrive and list 2 finishes first. It is set
                                // and version becomes 2. When list 1 finishes, 2 < 1 is false, so
                                // list 1 is discarded.
                                if (version < updateVersion) {
                                    mediator.setValue(value)
                                    version = updateVersion
                                }
                            }
                        }
                    }
                )
            }
        }
    }
}
