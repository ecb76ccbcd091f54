package to.valreza.android.utils

/**
 * Each constant carries its literal tag key string in id.
 */
enum class SentryTagKey(val id: String) {
    MANUAL_REPORTED_EVENT_TYPE("manual_reported_event_type"),
}
