/*
 * Reports the checkout target together with whether the subscription checkout succeeded.
 */
package to.valreza.android.model

data class SubscriptionCheckoutActivityResult(
    val target: SubscriptionCheckoutTarget,
    val isSuccessful: Boolean
)
