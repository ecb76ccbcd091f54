/*
 * Wraps face filter flows so that an upstream failure restarts collection instead of ending the
 * flow.
 */
package to.valreza.android.repo.facefilter

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retry
import to.valreza.android.utils.logThrowable

internal fun <T> retryCapture(flow: Flow<T>): Flow<T> = flow.commonRetryCapture()

// Retries without limit, waiting a second and logging each failure before the next attempt.
private fun <T> Flow<T>.commonRetryCapture(): Flow<T> {
    return retry {
        // Logging follows the one-second pause, so each error is logged a second after it was
        // thrown.
        delay(1000)
        logThrowable(it, "FaceFilter flow error")
        true
    }
}
