/*
 * Runs the given fetch in the caller's coroutine and returns when it completes.
 */
package to.valreza.android.repo

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.fetchBucketItemsListSuspend(
    fetch: suspend () -> Unit
) {
    fetch()
}
