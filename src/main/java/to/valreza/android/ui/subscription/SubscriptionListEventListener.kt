/*
 * Callback contract for subscription list rows: a row tap, and a subscribe request carrying the
 * target uid and membership plan id.
 */
package to.valreza.android.ui.subscription

import to.valreza.android.model.SubscriptionListItem

interface SubscriptionListEventListener {
    fun onItemClick(item: SubscriptionListItem)
    fun onSubscribeClick(targetUid: String, membershipPlanId: String)
}
