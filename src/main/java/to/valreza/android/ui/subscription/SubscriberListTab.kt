/*
 * Lists the two tabs of the subscriber list: expired and not expired.
 */
package to.valreza.android.ui.subscription

enum class SubscriberListTab {
    EXPIRED,
    NOT_EXPIRED,
}
