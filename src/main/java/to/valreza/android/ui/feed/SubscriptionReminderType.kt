/*
 * Two kinds of subscription reminder: nearing expiration or already expired.
 */
package to.valreza.android.ui.feed

enum class SubscriptionReminderType {
    CLOSE_TO_EXPIRATION,
    EXPIRED,
}
