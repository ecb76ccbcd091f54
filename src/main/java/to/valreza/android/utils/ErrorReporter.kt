/*
 * The default reportError passes the hub from getHub to a Sentry call.
 */
package to.valreza.android.utils

import io.sentry.Sentry
import io.sentry.SentryEvent

interface ErrorReporter {

    fun reportError()  {
        Sentry.captureEvent(getHub())
    }

    fun getHub() : SentryEvent
}
