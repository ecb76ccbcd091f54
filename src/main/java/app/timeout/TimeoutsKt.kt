/*
 * Adapts java.time.Duration to the kotlinx.coroutines timing calls, which take whole milliseconds,
 * by sending every Duration through toMillisClamped first. Negative, sub-millisecond and
 * overflowing durations therefore never reach those calls unconverted.
 */
package app.timeout

import java.time.Duration
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.onTimeout

// Converts to whole milliseconds: non-positive -> 0, up to 1 ms -> 1, overflow -> Long.MAX_VALUE
fun Duration.toMillisClamped(): Long {
  return if (this <= Duration.ZERO) {
    0
  } else if (this <= ChronoUnit.MILLIS.duration) {
    1
  } else {
    // toMillis would overflow past Long.MAX_VALUE (9223372036854775807 ms). At exactly
    // 9223372036854775 seconds only 807 ms remain, so nano >= 807_000_000 at that second count, or
    // any larger second count, is clamped instead.
    if (seconds >= Long.MAX_VALUE / 1000 &&
      (seconds != Long.MAX_VALUE / 1000 || nano >= 807_000_000)
    ) {
      Long.MAX_VALUE
    } else {
      toMillis()
    }
  }
}

@FlowPreview
fun <T> Flow<T>.debounce(timeout: Duration): Flow<T> = debounce(timeout.toMillisClamped())

suspend fun delayFor(duration: Duration) {
  delay(duration.toMillisClamped())
}

fun <R> SelectBuilder<R>.onTimeout(duration: Duration, block: suspend () -> R) {
  onTimeout(duration.toMillisClamped(), block)
}

@FlowPreview
fun <T> Flow<T>.sample(period: Duration): Flow<T> = sample(period.toMillisClamped())


suspend fun <T> withTimeout(
  duration: Duration,
  block: suspend CoroutineScope.() -> T
): T {
  return kotlinx.coroutines.withTimeout(duration.toMillisClamped(), block)
}

suspend fun <T> withTimeoutOrNull(
  duration: Duration,
  block: suspend CoroutineScope.() -> T
): T? {
  return kotlinx.coroutines.withTimeoutOrNull(duration.toMillisClamped(), block)
}
