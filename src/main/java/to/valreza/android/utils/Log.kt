/*
 * Routes log calls to Sentry: error, info and warn build an event through captureEvent at the
 * matching SentryLevel and submit it, while every verbose and debug variant discards its input.
 * The throwable variants flatten the throwable into plain text before capture, so the event
 * carries one combined message rather than an attached exception.
 */
package to.valreza.android.utils

import io.sentry.SentryLevel
import io.sentry.Breadcrumb
import io.sentry.Sentry

class Log {
    companion object {
        // Reports the message to Sentry at the given level, using the tag when present.
        private fun captureEvent(tag: String?, msg: String, level: SentryLevel) {
            val message = Breadcrumb()
            message.level = level
            if (tag != null) {
                message.category = tag
            }
            message.message = msg
            Sentry.addBreadcrumb(message)
        }

        // Verbose and debug messages are not reported.
        fun verbose(tag: String?, msg: String) {
        }

        /**
         * The throwable forms of verbose and debug also drop everything, including the throwable.
         */
        fun verboseWithThrowable(tag: String?, msg: String?, tr: Throwable?) {
        }

        fun error(tag: String?, msg: String) {
            captureEvent(tag, msg, SentryLevel.ERROR)
        }

        fun errorWithThrowable(tag: String?, msg: String?, tr: Throwable?) {
            // A null tr makes both parts null, and string templates print each of them as the text
            // null.
            val exceptionMessage = tr?.message
            val stackTraceMessage = tr?.stackTrace?.joinToString("\n") { it.toString() }

            // For msg "Load failed", a throwable message "timeout" and two frames, the text is
            // "Load failed\ntimeout\nA.f(A.kt:3)\nB.g(B.kt:9)".
            captureEvent(tag, "$msg\n$exceptionMessage\n$stackTraceMessage", SentryLevel.ERROR)
        }

        fun info(tag: String?, msg: String) {
            captureEvent(tag, msg, SentryLevel.INFO)
        }

        fun infoWithThrowable(tag: String?, msg: String?, tr: Throwable?) {
            val exceptionMessage = tr?.message
            val stackTraceMessage = tr?.stackTrace?.joinToString("\n") { it.toString() }

            captureEvent(tag, "$msg\n$exceptionMessage\n$stackTraceMessage", SentryLevel.INFO)
        }

        fun debug(tag: String?, msg: String) {
        }

        fun debugWithThrowable(tag: String?, msg: String?, tr: Throwable?) {
        }

        fun warn(tag: String?, msg: String) {
            captureEvent(tag, msg, SentryLevel.WARNING)
        }

        fun warnWithThrowable(tag: String?, msg: String?, tr: Throwable?) {
            val exceptionMessage = tr?.message
            val stackTraceMessage = tr?.stackTrace?.joinToString("\n") { it.toString() }

            captureEvent(tag, "$msg\n$exceptionMessage\n$stackTraceMessage", SentryLevel.WARNING)
        }

        /**
         * Unlike warnWithThrowable, there is no caller message, so the text starts with the
         * exception message.
         */
        fun warnThrowable(tag: String?, tr: Throwable?) {
            val exceptionMessage = tr?.message
            val stackTraceMessage = tr?.stackTrace?.joinToString("\n") { it.toString() }

            captureEvent(tag, "$exceptionMessage\n$stackTraceMessage", SentryLevel.WARNING)
        }
    }
}
