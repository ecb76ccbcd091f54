/*
 * Drives a shared five-second tick and remembers a position for each bucket id, kept in the
 * ViewModel so both outlive view recreation. startTick and stopTick own a single Timer, and
 * collectors receive the ticks through getTickState.
 */
package to.valreza.android.ui.home.category

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.Timer
import java.util.TimerTask
import to.valreza.android.utils.Log

@StabilityInferred(parameters = 0)
class HomeCategoryContentViewModel(app: Application) : AndroidViewModel(app) {
    companion object {
        const val TAG = "HomeCategoryContentVM"
    }

    /**
     * The flow has no replay and one buffer slot. A tick emitted with no collector is lost, and
     * tryEmit drops a tick while the buffer is full instead of blocking the timer thread.
     */
    private val tickState = MutableSharedFlow<Boolean>(0, 1)
    private var tickTimer: Timer? = null
    private val positionsByBucket = LinkedHashMap<String, Int>()


    // Emits a tick every five seconds until stopped.
    fun startTick() {
        Log.debug(TAG, "attachTick")
        // The null check keeps repeated calls down to a single timer. The first tick arrives five
        // seconds after start.
        if (tickTimer == null) {
            val timer = Timer()
            tickTimer = timer
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // Runs on the Timer's own background thread, not the main thread.
                    tickState.tryEmit(true)
                }
            }, 5000, 5000)
        }
    }

    fun stopTick() {
        Log.debug(TAG, "detachTick")
        val timer = tickTimer
        if (timer != null) {
            // A cancelled Timer cannot be rescheduled, so the field is cleared and the next
            // startTick creates a new one.
            timer.cancel()
            tickTimer = null
        }
    }

    fun getTickState(): SharedFlow<Boolean> {
        return tickState.asSharedFlow()
    }

    fun getPosition(bucketId: String): Int? {
        return positionsByBucket[bucketId]
    }

    fun getTimer(): Timer? {
        return tickTimer
    }

    fun setPosition(bucketId: String, position: Int) {
        // Overwrites any earlier position for the same bucket id. Nothing in this class removes
        // entries.
        positionsByBucket[bucketId] = position
    }

    fun setTimer(timer: Timer?) {
        tickTimer = timer
    }


}
