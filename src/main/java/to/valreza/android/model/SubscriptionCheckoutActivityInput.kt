/*
 * Carries the checkout target passed into the subscription checkout activity.
 */
package to.valreza.android.model

data class SubscriptionCheckoutActivityInput(
    val target: SubscriptionCheckoutTarget
)
