/*
 * Turns log calls into Sentry events, each filled with tag, level and message and passed to Sentry.addBreadcrumb
 * from a coroutine launched in the injected scope.
 */
package to.valreza.android.utils

import android.util.Log.ERROR
import android.util.Log.INFO
import android.util.Log.WARN
import timber.log.Timber
import io.sentry.SentryLevel
import io.sentry.Breadcrumb
import io.sentry.Sentry
import kotlinx.coroutines.CoroutineScope

class SentryDebugTree(
    private val coroutineScope: CoroutineScope,
) : Timber.DebugTree() {

    private fun logToSentry(priority: Int, tag: String?, message: String) {
        // Only INFO (4) and above are reported, so VERBOSE and DEBUG are dropped, and ASSERT (7)
        // falls through to FATAL.
        if (priority >= INFO) {
            val sentryEvent = Breadcrumb()
            val level = when (priority) {
                INFO -> SentryLevel.INFO
                WARN -> SentryLevel.WARNING
                ERROR -> SentryLevel.ERROR
                else -> SentryLevel.FATAL
            }
            tag?.let { sentryEvent.category = it }
            sentryEvent.level = level
            sentryEvent.message = message
            Sentry.addBreadcrumb(sentryEvent)
        }
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        coroutineScope.valrezaLaunchWithStart {
            logToSentry(priority, tag, message)
        }
    }
}
