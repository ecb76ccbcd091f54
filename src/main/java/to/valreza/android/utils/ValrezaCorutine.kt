/*
 * Gives every coroutine launch and coroutine-backed LiveData one exception handler, which calls
 * ValrezaSentry.captureException and Log.e. createScope joins the given dispatcher with the job from
 * ValrezaRepository.instance, and the launch helpers attach the handler to whatever scope they are
 * given.
 */
package to.valreza.android.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import to.valreza.android.repo.ValrezaRepository
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

const val DEFAULT_TIMEOUT_IN_MS: Long = 5000;

val valrezaCoroutineExceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
  ValrezaSentry.capture(exception) {UncaughtCorutineException("uncaught coroutine exception: ${exception.message}", exception)}
  Log.errorWithThrowable("CoroutineError", "uncaught error in coroutine", exception)
}

/**
 * Defaults to Dispatchers.Default when no context is passed.
 */
fun createScope(context: CoroutineContext = Dispatchers.Default) = CoroutineScope(context + ValrezaRepository.getInstance().job)

/**
 * The handler goes on the outer launch, while withContext runs the block in the caller's context,
 * so a failure in the block still reaches the handler.
 */
fun CoroutineScope.valrezaLaunch(
  context: CoroutineContext = EmptyCoroutineContext,
  start: CoroutineStart = CoroutineStart.DEFAULT,
  block: suspend CoroutineScope.() -> Unit
) = launch(valrezaCoroutineExceptionHandler, start) {
  withContext(context, block)
}

fun CoroutineScope.valrezaLaunchWithStart(
  start: CoroutineStart = CoroutineStart.DEFAULT,
  block: suspend CoroutineScope.() -> Unit
) = launch(valrezaCoroutineExceptionHandler, start, block)

/**
 * Collects with no action per item, so the flow runs only for its side effects, and it stops when
 * the scope is cancelled.
 */
fun <T> Flow<T>.valrezaLaunchIn(scope: CoroutineScope) = scope.valrezaLaunchWithStart {
  this@valrezaLaunchIn.collect()
}

/**
 * Adds the handler to the given context; the 5000 ms default is the timeout passed to liveData.
 */
fun <T> valrezaLiveData(context: CoroutineContext = EmptyCoroutineContext, timeoutInMs: Long = DEFAULT_TIMEOUT_IN_MS, block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> = liveData(context + valrezaCoroutineExceptionHandler, timeoutInMs, block)
