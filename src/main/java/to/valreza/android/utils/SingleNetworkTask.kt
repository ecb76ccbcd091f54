/*
 * Runs a subclass's runTask in a coroutine, with at most one retry loop active at a time, either
 * right away through resetLaunch or after a delay through reserveLaunch. When a delayed launch is
 * already pending, it is kept if it fires no later than the new request; otherwise it is replaced.
 * Each launch calls prepare, then loops: it waits for the network unless awaitConnection is false,
 * runs the task, and retries until isConnected() returns true, then calls onFinished.
 */
package to.valreza.android.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.threeten.bp.Instant
import to.valreza.android.repo.NetworkStatusRepository

abstract class SingleNetworkTask(private val TAG: String = "SingleNetworkSyncTask", coroutineScope: CoroutineScope? = null, private val subTag: String = "", private val awaitConnection: Boolean = true) {
    /**
     * True while a retry loop is running, so that a second launch returns early instead of
     * starting another loop.
     */
    private var syncing = false
    /**
     * Time at which the pending delayed launch will fire; null when no launch is pending.
     */
    private var reservedAt: Instant? = null
    private var launchJob: Job? = null
    private val launchMutex = Mutex()
    private val syncMutex = Mutex()
    private val scope: CoroutineScope = coroutineScope ?: CoroutineScope(Dispatchers.Default)
    open val timeoutMillis: Long? = 3000L

    open fun reserveLaunch(delayMillis: Long) {
        val reserveTime = Instant.now().plusMillis(delayMillis)
        // An earlier or equal reservation already covers this request
        if (launchJob != null) {
            val reserved = reservedAt
            if (reserved != null && !reserved.isAfter(reserveTime)) {
                return
            }
        }

        // Checks again under the lock, since another caller may have reserved after the first
        // check. Example: with a launch reserved for now+1000, a request for now+3000 returns
        // here, while a request for now+500 cancels that launch and takes its place.
        synchronized(this) {
            if (launchJob != null) {
                val reserved = reservedAt
                if (reserved != null && !reserved.isAfter(reserveTime)) {
                    return
                }
            }
            launchJob?.cancel()
            if (launchJob != null) {
                Log.debug(TAG, "reserved task canceled")
            }

            this.reservedAt = reserveTime
            launchJob = scope.valrezaLaunchWithStart {
                delay(delayMillis)
                // Clears the reservation without cancelling the job that is running this call.
                doLaunch(cancel = false)
            }
        }
    }

    open fun resetLaunch() {
        doLaunch()
    }

    private fun doLaunch(cancel: Boolean = true) {
        synchronized(this) {
            if (cancel) {
                launchJob?.cancel()
            }
            // Clearing both lets the next reserveLaunch schedule a new launch instead of waiting
            // on one that has already run.
            reservedAt = null
            launchJob = null
        }

        scope.valrezaLaunchWithStart {
            Log.debug(getTag(), "$subTag launched")

            syncMutex.withLock {
                prepare()
                // Skips when a loop is already running or isConnected() already reports true. The
                // check runs under syncMutex, so two launches cannot both pass it.
                if (syncing || isConnected()) {
                    return@valrezaLaunchWithStart
                }
                syncing = true
            }
            launchMutex.withLock {
                syncing = true
                var run = true
                while (run) {
                    Log.debug(getTag(), "$subTag await connected")
                    val connected = if (awaitConnection) {
                        try {
                            NetworkStatusRepository.getInstance().awaitConnected(timeoutMillis, getTag())
                        } catch (e: Exception) {
                            Log.errorWithThrowable(getTag(), "$subTag failed to await connected", e)
                            // A failed wait is treated as not connected, so the loop tries again
                            // after the retry delay.
                            false
                        }
                    } else true
                    if (connected) {
                        try {
                            runTask()
                        } catch (e: Exception) {
                            Log.errorWithThrowable(getTag(), "failed to run task", e)
                            ValrezaSentry.capture(e) {
                                Exception("failed to run task + ${e.message}", e)
                            }
                        }
                    } else {
                        Log.debug(getTag(), "$subTag not connected")
                    }

                    // Only isConnected() ends the loop. A runTask failure is logged and retried.
                    syncMutex.withLock {
                        if (isConnected()) {
                            Log.debug(getTag(), "$subTag sync finished")
                            syncing = false
                            run = false
                            onFinished()
                        }
                    }
                    if (run) {
                        val delayValue = getRetryDelayMillis()
                        // A delay of zero or less retries at once.
                        if (delayValue > 0) {
                            delay(delayValue)
                        }
                    }
                }
            }
        }
    }

    open fun getRetryDelayMillis(): Long = 5000L

    open fun prepare() {

    }

    abstract fun isConnected(): Boolean

    abstract suspend fun runTask()

    open fun onFinished() {

    }
}
