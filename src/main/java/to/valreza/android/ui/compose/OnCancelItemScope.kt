/*
 * Ties a cleanup callback to a coroutine scope's lifetime: a launched coroutine waits forever, and
 * its cancellation when the scope ends runs cancelJob.
 */
package to.valreza.android.ui.compose

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import to.valreza.android.utils.valrezaLaunchWithStart

// Suspends until the scope is cancelled, then runs cancelJob.
fun CoroutineScope.onCancelItemScope(cancelJob: () -> Unit) {
    valrezaLaunchWithStart {
        try {
            // This delay never finishes on its own, so cancelJob runs only through the catch
            // below.
            delay(Long.MAX_VALUE)
        }catch (e: CancellationException){
            cancelJob()
        }
    }
}
