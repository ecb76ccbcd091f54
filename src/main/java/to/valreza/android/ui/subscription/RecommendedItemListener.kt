/*
 * Callback through which a recommended list item reports a click.
 */
package to.valreza.android.ui.subscription

import to.valreza.android.model.SubscriptionRecommendedListItem

interface RecommendedItemListener {
  fun onItemClick(item: SubscriptionRecommendedListItem)
}
