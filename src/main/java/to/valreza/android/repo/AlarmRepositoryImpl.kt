/*
 * Keeps a local alarm list in step with the remote API through the shared ValrezaRepository
 * singleton. refreshAlarms pulls recent activity at most once every ten seconds and stores it after
 * the newest row. observeAlarms pages the stored alarms. clearAlarms and observeSyncing
 * write and watch the read flag of the newest alarm. Database and network work runs on the
 * injected IO dispatcher.
 */
package to.valreza.android.repo

import android.database.sqlite.SQLiteConstraintException
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import to.valreza.android.api.model.Alarm
import to.valreza.android.utils.Listing
import to.valreza.android.utils.Log
import to.valreza.android.utils.NetworkState
import java.util.concurrent.Executor

class AlarmRepositoryImpl @Inject constructor(
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher
) : AlarmRepository {

    private val repository: ValrezaRepository = ValrezaRepository.getInstance()

    // Runs every task on the calling thread
    private val executor: Executor = run {
        fun runDirectly(run: Runnable) {
            run.run()
        }

        Executor { runDirectly(it) }
    }

    override suspend fun clearAlarms() { withContext(ioDispatcher) {
        // With no stored alarm this returns null; otherwise it returns the result of the upsert.
        val latest = repository.db.alarmDao().getLatestAlarm() ?: return@withContext null
        latest.setFlag(Alarm.Flag.READ)
        // Writing the flagged row back is what makes observeSyncing observers switch to false.
        repository.db.alarmDao().upsertAlarms(listOf(latest))
    } }

    override fun observeAlarms(): Listing<Alarm> {
        val sourceFactory: AlarmDataSourceFactory = AlarmDataSourceFactory(repository, executor)

        // Pages hold 20 items, and the direct executor runs page work on the thread that asks for
        // it.
        val livePagedList: LiveData<PagedList<Alarm>> = sourceFactory.buildLivePagedList(20, executor)

        // switchMap follows whichever data source the factory last published, so after a refresh
        // these states come from the new source.
        val refreshState: LiveData<NetworkState> = sourceFactory.sourceLiveData.switchMap {
            it.networkState
        }

        val loadMoreState: LiveData<NetworkState> = sourceFactory.sourceLiveData.switchMap {
            it.initialState
        }

        return Listing(
            livePagedList,
            loadMoreState,
            refreshState,
            {
                // Before the first source is created the value is null, and this does nothing.
                sourceFactory.sourceLiveData.value?.invalidate()
            },
            {
                sourceFactory.sourceLiveData.value?.retry()
            }
        )
    }

    override suspend fun refreshAlarms() {
        withContext(ioDispatcher) {
            try {
                repository.requireToken()
                val tenSecondsBefore = Instant.now().minusSeconds(10L)

                // For example, if the last update was 5 seconds ago, the shared instant is not
                // before tenSecondsBefore and the fetch is skipped.
                if (AlarmRepository.lastUpdateInstant.isBefore(tenSecondsBefore)) {
                    fetchRecentActivity()
                    // The instant is stamped only after a fetch succeeds, so a failed fetch is
                    // retried on the next call.
                    AlarmRepository.updateInstant(Instant.now())
                }
            } catch (e: Exception) {
                // IllegalStateException is ignored without logging
                if (e !is IllegalStateException) {
                    Log.errorWithThrowable("AlarmRepository", "failed to fetch recent activity", e)
                }
            }
        }
    }

    override fun observeSyncing(): LiveData<Boolean> {
        return repository.db.alarmDao().run {
            // An empty table maps to false, so true means a newest alarm exists and is unread.
            observeLatestAlarm().map { alarm ->
                alarm != null && !alarm.isReadFlag
            }
        }
    }

    private suspend fun fetchRecentActivity() {
        val timeAxisStart: String? = null
        val currentList = repository.api.fetchAlarmListItems(timeAxisStart)

        val currentTimeline = currentList.items
        val currentQueryRange = currentList.cursor

        try {
            // A constraint violation is logged and dropped here. Other exceptions reach the catch
            // in refreshAlarms, which leaves the update instant unchanged.
            repository.db.alarmDao().insertAlarmsAfterLatest(currentTimeline)
        } catch (e: SQLiteConstraintException) {
            Log.errorWithThrowable("AlarmRepository", e.message.toString(), e)
        }
    }
}
