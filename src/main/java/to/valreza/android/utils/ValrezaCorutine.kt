/*
 * Gives every coroutine launch and coroutine-backed LiveData one exception handler, which calls
 * ValrezaSentry.captureException and Log.e. createScope joins the given dispatcher with the job from
 * ValrezaRepository.instance, and the launch helpers attach the handler to whatever scope they are
 * given.
 */
package to.valreza.android.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import androidx.lifecycle.lifecycleScope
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
  Log.e("CoroutineError", "uncaught error in coroutine", exception)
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

fun valrezaLaunch(
  scope: CoroutineScope,
  context: CoroutineContext = EmptyCoroutineContext,
  start: CoroutineStart = CoroutineStart.DEFAULT,
  block: suspend CoroutineScope.() -> Unit
) = scope.valrezaLaunch(context, start, block)

/**
 * The same launch on Dispatchers.Default, in the two call forms the callers use.
 */
fun CoroutineScope.valrezaLaunchDefault(block: suspend CoroutineScope.() -> Unit) =
  valrezaLaunch(Dispatchers.Default, block = block)

fun valrezaLaunchDefault(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) =
  scope.valrezaLaunchDefault(block)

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

fun <T> valrezaLaunchIn(flow: Flow<T>, scope: CoroutineScope) = flow.valrezaLaunchIn(scope)

fun valrezaLaunchWithStart(
  scope: CoroutineScope,
  start: CoroutineStart = CoroutineStart.DEFAULT,
  block: suspend CoroutineScope.() -> Unit
) = scope.valrezaLaunchWithStart(start, block)

/**
 * Adds the handler to the given context; the 5000 ms default is the timeout passed to liveData.
 */
fun <T> valrezaLiveData(context: CoroutineContext = EmptyCoroutineContext, timeoutInMs: Long = DEFAULT_TIMEOUT_IN_MS, block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> = liveData(context + valrezaCoroutineExceptionHandler, timeoutInMs, block)

/*
 * Other names the call sites use for the launchers above. Each one is valrezaLaunch (or
 * valrezaLaunchIn) on the given scope, with the given context when there is one; the owner forms
 * launch on the owner's lifecycleScope, and valrezaCoroutineScope is createScope.
 */
fun CoroutineScope.valrezaLaunchOn(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) =
  valrezaLaunch(context, block = block)

fun CoroutineScope.launchOn(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) =
  valrezaLaunch(context, block = block)

fun CoroutineScope.launchSafeOn(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) =
  valrezaLaunch(context, block = block)

fun CoroutineScope.safeLaunchOn(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) =
  valrezaLaunch(context, block = block)

fun CoroutineScope.valrezaLaunchWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) =
  valrezaLaunch(context, block = block)

fun CoroutineScope.safeLaunch(
  context: CoroutineContext = EmptyCoroutineContext,
  block: suspend CoroutineScope.() -> Unit
) = valrezaLaunch(context, block = block)

fun CoroutineScope.launchSafe(block: suspend CoroutineScope.() -> Unit) = valrezaLaunch(block = block)

fun CoroutineScope.launchCatching(block: suspend CoroutineScope.() -> Unit) = valrezaLaunch(block = block)

fun CoroutineScope.launchCoroutine(block: suspend CoroutineScope.() -> Unit) = valrezaLaunch(block = block)

fun CoroutineScope.launchTask(block: suspend CoroutineScope.() -> Unit) = valrezaLaunch(block = block)

fun CoroutineScope.valrezaLaunchMain(block: suspend CoroutineScope.() -> Unit) = valrezaLaunch(block = block)

fun CoroutineScope.valrezaLaunchBlock(block: suspend CoroutineScope.() -> Unit) = valrezaLaunch(block = block)

fun valrezaLaunchWithDispatcher(
  scope: CoroutineScope,
  context: CoroutineContext,
  block: suspend CoroutineScope.() -> Unit
) = valrezaLaunch(scope, context, block = block)

fun <T> Flow<T>.launchInScope(scope: CoroutineScope) = valrezaLaunchIn(scope)

fun CoroutineScope.valrezaLaunchWithStart(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) =
  valrezaLaunch(context, block = block)

fun LifecycleOwner.valrezaLaunchWithStart(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) =
  lifecycleScope.valrezaLaunch(context, block = block)

fun LifecycleOwner.valrezaLaunch(block: suspend CoroutineScope.() -> Unit) =
  lifecycleScope.valrezaLaunch(block = block)

fun LifecycleOwner.launchInScope(block: suspend CoroutineScope.() -> Unit) =
  lifecycleScope.valrezaLaunch(block = block)

fun LifecycleOwner.launchWithLifecycle(block: suspend CoroutineScope.() -> Unit) =
  lifecycleScope.valrezaLaunch(block = block)

fun LifecycleOwner.launchInLifecycle(block: suspend CoroutineScope.() -> Unit) =
  lifecycleScope.valrezaLaunch(block = block)

fun LifecycleOwner.launchFragmentCoroutine(block: suspend CoroutineScope.() -> Unit) =
  lifecycleScope.valrezaLaunch(block = block)

fun valrezaCoroutineScope() = createScope()
