/*
 * The default reportError passes the implementer's event to Sentry.captureEvent.
 */
package to.valreza.android.utils

import io.sentry.Sentry
import io.sentry.SentryEvent

interface ErrorReporter {

    fun reportError()  {
        Sentry.captureEvent(event)
    }

    val event: SentryEvent
}
