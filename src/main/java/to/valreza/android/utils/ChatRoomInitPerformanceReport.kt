/*
 * Same shape as the recent-messages report but for chat_room_init_performance: a WARNING Sentry
 * event tagged with that type, with its message prefixed by the tag id and type.
 */
package to.valreza.android.utils

import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message

class ChatRoomInitPerformanceReport(message: String) : ErrorReporter {
    override val event: SentryEvent = SentryEvent().apply {
        val tag = SentryTagKey.MANUAL_REPORTED_EVENT_TYPE
        level = SentryLevel.WARNING
        setMessage(Message().apply {
            setMessage("${tag.id}/chat_room_init_performance, $message")
        })
        setTag(tag.id, "chat_room_init_performance")
    }
}
