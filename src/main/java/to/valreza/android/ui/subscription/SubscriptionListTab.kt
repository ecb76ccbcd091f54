/*
 * Defines the two tabs of the subscription list: expired and not expired.
 */
package to.valreza.android.ui.subscription

enum class SubscriptionListTab { EXPIRED, NOT_EXPIRED }
