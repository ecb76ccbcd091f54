/*
 * Launch forms the live call screen uses. valrezaLaunchWithDefaults is valrezaLaunch with its
 * default context and start. launchSwallowException and launchSwallowExceptionOn run the block and
 * only log a failure (cancellation still ends the coroutine), so an error never reaches the
 * scope's handler or cancels the scope. logOutcome is logResult on a finished runCatching chain.
 */
package to.valreza.android.utils

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun CoroutineScope.valrezaLaunchWithDefaults(block: suspend CoroutineScope.() -> Unit): Job =
  valrezaLaunch(block = block)

fun CoroutineScope.launchSwallowException(block: suspend CoroutineScope.() -> Unit): Job =
  launchSwallowExceptionOn(EmptyCoroutineContext, block)

fun CoroutineScope.launchSwallowExceptionOn(
  context: CoroutineContext,
  block: suspend CoroutineScope.() -> Unit
): Job = launch(context) {
  try {
    block()
  } catch (e: CancellationException) {
    throw e
  } catch (e: Throwable) {
    e.logThrowable()
  }
}

fun <T> Result<T>.logOutcome(tag: String? = null) = logResult(tag)
