/*
 * Invokes the given fetch in the current coroutine and suspends until it ends.
 */
package to.valreza.android.repo

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.retryFetchSuspend(
    fetch: suspend () -> Unit
) {
    fetch()
}
