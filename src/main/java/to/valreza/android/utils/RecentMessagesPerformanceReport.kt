/*
 * Builds a WARNING-level Sentry event of type chat_room_recent_messages_performance. The type goes
 * under the manual-report tag, and the message reads: tag id, slash, type, comma, then the
 * caller's text.
 */
package to.valreza.android.utils

import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message

class RecentMessagesPerformanceReport(message: String) : ErrorReporter {
    override val event: SentryEvent = SentryEvent().apply {
        val tag = SentryTagKey.MANUAL_REPORTED_EVENT_TYPE
        level = SentryLevel.WARNING
        setMessage(Message().apply {
            setMessage("${tag.id}/chat_room_recent_messages_performance, $message")
        })
        setTag(tag.id, "chat_room_recent_messages_performance")
    }
}
