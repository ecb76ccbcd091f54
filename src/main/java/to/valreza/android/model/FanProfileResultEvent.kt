/*
 * Result events from a fan profile; the only value is a violation report.
 */
package to.valreza.android.model

enum class FanProfileResultEvent {
    REPORT_VIOLATION
}
