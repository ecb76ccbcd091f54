/*
 * Zero-argument action that, on each call, launches the fetch in the given scope via
 * valrezaLaunchWithStart and returns without waiting.
 */
package to.valreza.android.repo

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.utils.valrezaLaunchWithStart

class LaunchFetchAction(
    private val scope: CoroutineScope,
    private val fetch: suspend () -> Unit
) : () -> Unit {
    override fun invoke(): Unit {
        scope.valrezaLaunchWithStart {
            scope.retryFetchSuspend(fetch)
        }
    }
}
