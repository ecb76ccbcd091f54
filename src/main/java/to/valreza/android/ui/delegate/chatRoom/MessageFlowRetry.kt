/*
 * Decides whether a failed message-list flow should retry, after logging and reporting the error
 * and waiting a backoff that grows with the square of the attempt.
 */
package to.valreza.android.ui.delegate.chatRoom

import logging.AppLogger
import chat.message.Message2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.pow
import kotlin.math.roundToLong
import to.valreza.android.utils.captureThrowable
import to.valreza.android.utils.getTag

object MessageFlowRetry {
    suspend fun FlowCollector<List<Message2>>.shouldRetry(e: Throwable, attempt: Long): Boolean {
        AppLogger.tag(this.getTag()).d("messageFlow retry, attempt: $attempt", e)
        e.captureThrowable()
        // 200, 800, 1800, 3200, 5000, 7200
        val mills = ((attempt + 1L).toDouble().pow(2.0) * 200L).roundToLong()
        // The wait runs before the answer, so even the final, refused attempt waits.
        delay(mills)
        // Allows five retries, attempts 0 through 4.
        return attempt < 5L
    }
}
