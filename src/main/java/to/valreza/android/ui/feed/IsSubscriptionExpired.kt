/*
 * Returns the expiry flag, or null when the info or its subscription is null.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.SubscriptionInfo

private object IsSubscriptionExpired : (SubscriptionInfo?) -> Boolean? {
    override fun invoke(
        subscriptionInfo: SubscriptionInfo?
    ): Boolean? = subscriptionInfo?.
    subscription?.
    isSubscriptionExpired()
}
