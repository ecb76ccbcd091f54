/*
 * Pages alarms into a Paging ItemKeyedDataSource, keyed by each alarm's creation instant. The
 * first page is fetched from the API and cached in the local database. Later pages are read from
 * the database, and when a cached alarm carries the "more" flag, the next batch is fetched from
 * the API starting at that alarm's time. Each load runs on an IO coroutine, reports progress
 * through the LiveData states, and on failure stores a closure that retry() replays on the given
 * executor. Every page passes through filterAlarms before reaching the paging callback.
 */
package to.valreza.android.repo

import android.database.sqlite.SQLiteConstraintException
import androidx.lifecycle.MutableLiveData
import androidx.paging.ItemKeyedDataSource
import java.util.concurrent.Executor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import org.threeten.bp.Instant
import to.valreza.android.api.model.Alarm
import to.valreza.android.api.model.AlarmType
import to.valreza.android.utils.Log
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.createScope
import to.valreza.android.utils.valrezaLaunchWithStart

class AlarmDataSource(
    private val valrezaRepo: ValrezaRepository,
    private val retryExecutor: Executor,
): ItemKeyedDataSource<Instant, Alarm>() {
    /**
     * Holds the most recent failed load. loadAfter clears it when it starts, and retry clears it
     * before running it, so each stored failure is replayed at most once.
     */
    private var retryAction: (() -> Any)? = null

    val initialState = MutableLiveData<NetworkState>()
    val networkState = MutableLiveData<NetworkState>()
    /**
     * Completed in loadInitial's finally block, so awaitCompletion resumes after the first initial
     * load has finished, whether it succeeded or failed. loadAfter never touches it.
     */
    private val completion = CompletableDeferred<Unit>()

    /**
     * Paging passes this key back as params.key in loadAfter, so the next page is requested
     * relative to the last shown alarm's creation time.
     */
    override fun getKey(item: Alarm): Instant = item.createdAt

    override fun loadAfter(
        params: LoadParams<Instant>,
        callback: LoadCallback<Alarm>,
    ) {
        Log.debug("AlarmRepository", "loadAfter. params.key: ${params.key}")
        initialState.postValue(NetworkState.running())
        createScope(Dispatchers.IO).valrezaLaunchWithStart {
            try {
                retryAction = null
                val items = mutableListOf<Alarm>()
                // The first returned row is dropped, so at most 20 rows are kept. The loop stops
                // at the first flagged row; that row is kept unless it is row 0. For example, rows
                // A, B, C (flagged), D yield items [B, C] and a fetch after C.
                valrezaRepo.db.alarmDao().getAlarmsBefore(params.key, 21).also {
                    var alarm: Alarm? = null
                    for ((index, item) in it.withIndex()) {
                        if (index != 0) items.add(item)
                        if (item.isMoreFlag) {
                            alarm = item
                            break
                        }
                    }
                    // An alarm marked as having more items: fetch the following ones from the API
                    if (alarm != null) {
                        try {
                            // If the insert throws a constraint error, the fetched items are not
                            // appended to this page. The flag is still cleared. Any other
                            // exception skips the flag clearing and falls through to the outer
                            // catch, which stores a retry.
                            valrezaRepo.api.fetchAlarmListItems(alarm.createdAt).also {
                                valrezaRepo.db.alarmDao().insertAlarmsAfterLatest(it.items)
                                items.addAll(it.items)
                            }
                        } catch (e: SQLiteConstraintException) {
                            Log.errorWithThrowable("AlarmRepository", "${e.message}, $e", e)
                        }
                        // Persisting the cleared flag stops this API fetch from being triggered
                        // again the next time these rows are read.
                        alarm.clearFlag()
                        valrezaRepo.db.alarmDao().upsertAlarms(listOf(alarm))
                    }
                }
                callback.onResult(filterAlarms(items))
                initialState.postValue(NetworkState.success())
            } catch (e: Exception) {
                // The retry reuses the same params and callback, so the replayed load answers the
                // same paging request.
                retryAction = { loadAfter(params, callback) }
                initialState.postValue(NetworkState.failed(e.message))
            }
        }
    }

    override fun loadBefore(
        params: LoadParams<Instant>,
        callback: LoadCallback<Alarm>,
    ) {

    }

    override fun loadInitial(
        params: LoadInitialParams<Instant>,
        callback: LoadInitialCallback<Alarm>,
    ) {
        Log.debug("AlarmRepository", "loadInitial")
        initialState.postValue(NetworkState.running())
        networkState.postValue(NetworkState.running())
        createScope(Dispatchers.IO).valrezaLaunchWithStart {
            try {
                // A null argument requests the newest batch. That batch is delivered from the API
                // result even if caching it fails below.
                val results = valrezaRepo.api.fetchAlarmListItems(null)
                val items = results.items
                results.cursor
                try {
                    valrezaRepo.db.alarmDao().insertAlarmsAfterLatest(items)
                } catch (e: SQLiteConstraintException) {
                    Log.errorWithThrowable("AlarmRepository", e.message.toString(), e)
                }
                initialState.postValue(NetworkState.success())
                networkState.postValue(NetworkState.success())
                callback.onResult(filterAlarms(items))
            } catch (e: Exception) {
                Log.errorWithThrowable("feed", "$e", e)
                retryAction = { loadInitial(params, callback) }
                val message = e.message ?: "unknown error"
                val state = NetworkState.failed(message)
                initialState.postValue(state)
                networkState.postValue(state)
            } finally {
                // Runs on both the success and the failure path, so awaitCompletion cannot hang
                // after an initial load.
                completion.complete(Unit)
            }
        }
    }

    suspend fun awaitCompletion() = completion.await()

    fun retry() {
        // Taking and clearing the action before executing it means a second retry() call does
        // nothing until a new failure stores another action.
        val action = retryAction
        retryAction = null
        if (null != action) {
            retryExecutor.execute {
                action()
            }
        }
    }

    // Keeps only the listed alarm types; the last kept alarm takes the flag of the last loaded one
    private suspend fun filterAlarms(items: List<Alarm>): List<Alarm> {
        val filtered = mutableListOf<Alarm>()
        items.forEach {
            val type = it.type
            // Matches by comparing the alarm's type string against each AlarmType's string value;
            // alarms of any other type are dropped.
            if ((
                type == AlarmType.GiftDmReceived.string ||
                type == AlarmType.PurchaseMediaChat.string ||
                type == AlarmType.NewSubscription.string ||
                type == AlarmType.RenewSubscription.string ||
                type == AlarmType.SubscriptionExpirationNotice.string ||
                type == AlarmType.SubscriptionExpired.string ||
                type == AlarmType.FailedToRenewSubscription.string ||
                type == AlarmType.MembershipDeleted.string ||
                type == AlarmType.PostCreated.string ||
                type == AlarmType.PostReplied.string ||
                type == AlarmType.PostLike.string ||
                type == AlarmType.MentionedOnComment.string ||
                type == AlarmType.PurchasePayPost.string ||
                type == AlarmType.PurchaseStoreProduct.string ||
                type == AlarmType.NewStoreProduct.string ||
                type == AlarmType.GeneralText.string ||
                type == AlarmType.BirthdayAlertCreator.string ||
                type == AlarmType.BirthdayAlertFollower.string ||
                type == AlarmType.BirthdayAlertSetPublic.string
            )) {
                filtered.add(it)
            }
        }
        // Example: items [X (kept), Y (dropped, flagged)] produce [X], with X.flag set to Y's
        // flag. When nothing is kept, the list is empty and no flag is copied.
        if (filtered.isNotEmpty()) {
            filtered.last().flag = items.last().flag
        }
        return filtered
    }
}
