/*
 * Repeats once per second until its coroutine is cancelled, posting the time elapsed since startAt
 * as clock text.
 */
package to.valreza.android.ui.live

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.threeten.bp.Instant
import kotlin.coroutines.coroutineContext
import to.valreza.android.utils.formatMillisClock

internal suspend fun LiveAgoraViewModel.runLiveDurationTimer(startAt: Instant) {
    while (coroutineContext.isActive) {
        val now = Instant.now()
        val diffTimeMil = now.toEpochMilli() - startAt.toEpochMilli()
        // Zero or negative elapsed time, as when startAt has not yet been reached, posts an empty
        // string.
        val liveDurationText = if (diffTimeMil > 0) {
            diffTimeMil.formatMillisClock()
        } else "";
        cameraOffUiState.postValue(liveDurationText)
        delay(1000)
    }
}
