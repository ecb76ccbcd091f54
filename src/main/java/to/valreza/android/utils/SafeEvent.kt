/*
 * Sends an event from a coroutine started in this scope; a failure goes to the app's coroutine
 * exception handler instead of cancelling the scope.
 */
package to.valreza.android.utils

import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.safeEvent(block: suspend CoroutineScope.() -> Unit) = valrezaLaunch(block = block)
