/*
 * The default reportError passes the hub from getHub to a Sentry call.
 */
package to.valreza.android.utils

import io.sentry.h3_2
import io.sentry.SentryEvent

interface ErrorReporter {

    fun reportError()  {
        h3_2.l(getHub())
    }

    fun getHub() : SentryEvent
}
