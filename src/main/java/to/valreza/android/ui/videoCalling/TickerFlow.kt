/*
 * A cold flow that emits Unit right away and then once every periodSeconds seconds, for as long as
 * it is collected. The chat room uses it to retry incomplete sends on a fixed beat.
 */
package to.valreza.android.ui.videoCalling

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun tickerFlow(periodSeconds: Long, initialDelaySeconds: Long = 0L): Flow<Unit> = flow {
    delay(initialDelaySeconds * 1000L)
    while (true) {
        emit(Unit)
        delay(periodSeconds * 1000L)
    }
}
