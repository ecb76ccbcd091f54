/*
 * Tells switching a subscription's membership plan apart from cancelling it.
 */
package to.valreza.android.model

enum class SubscriptionChangeType {
    CHANGE_MEMBERSHIP_PLAN,
    UNSUBSCRIBE
}
