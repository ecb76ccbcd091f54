/*
 * Records how long an event's image dialog should stay hidden and then tells the dialog to close.
 * Each public action picks a hide-until instant and a result type, and setHideUntilAndClose writes
 * that instant for eventKey through the event repository on a background coroutine. It then posts
 * the result to an observer of result. The result is posted even when the write fails, so the
 * dialog closes either way.
 */
package to.valreza.android.ui.dialog

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import org.threeten.bp.Instant
import to.valreza.android.repo.EventRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.Log

@StabilityInferred(parameters = 0)
internal class ImageEventDialogViewModel(
    app: Application,
    private val eventKey: String,
    private val intervalOnNextShow: Long
) : AndroidViewModel(app) {

    companion object {
        const val TAG = "ImageEventVM"

        const val THREE_HOURS_IN_SECONDS = 60L * 60L * 3L
        /**
         * Fixed at 365 days (31,536,000 seconds), so leap days are ignored.
         */
        const val ONE_YEAR_IN_SECONDS = 60L * 60L * 24L * 365L
    }

    private val valrezaRepository: ValrezaRepository = ValrezaRepository.getInstance()
    private val eventRepository: EventRepository = valrezaRepository.eventRepository

    private val mutableResult = SingleLiveEvent<AlertDialogResultType>()
    val result = mutableResult as LiveData<AlertDialogResultType>

    fun dismissForInterval() {
        // intervalOnNextShow is read as seconds: a value of 10800 hides the event until three
        // hours from now.
        val hideUntil = Instant.now().plusSeconds(intervalOnNextShow)
        setHideUntilAndClose(hideUntil, AlertDialogResultType.CLOSE)
    }
    fun confirmForInterval() {
        val hideUntil = Instant.now().plusSeconds(intervalOnNextShow)
        setHideUntilAndClose(hideUntil, AlertDialogResultType.CONFIRM)
    }
    fun dismissForYear() {
        val hideUntil = Instant.now().plusSeconds(ONE_YEAR_IN_SECONDS)
        setHideUntilAndClose(hideUntil, AlertDialogResultType.CLOSE)
    }

    fun setHideUntilAndClose(until: Instant, result: AlertDialogResultType) {
        viewModelScope.valrezaLaunch(Dispatchers.Default) {
            try {
                eventRepository.setEventHideUntil(eventKey, until)
            } catch (e: Exception) {
                // A failed write is only logged, so the event may show again before the chosen
                // time.
                Log.errorWithThrowable(this.getTag(), "failed to setHideUntil", e)
            } finally {
                // Posting in finally delivers the result on success and on failure alike, and
                // postValue is used because this runs on Dispatchers.Default rather than the main
                // thread.
                mutableResult.postValue(result)
            }
        }
    }
}
