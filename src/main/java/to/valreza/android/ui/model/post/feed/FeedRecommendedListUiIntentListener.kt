/*
 * Receives follow taps on recommended list items, with one callback for each tab the tap came
 * from.
 */
package to.valreza.android.ui.model.post.feed

import to.valreza.android.model.SubscriptionRecommendedListItem

interface FeedRecommendedListUiIntentListener {
    fun onSubscriptionTabRecommendedItemFollowClick(item: SubscriptionRecommendedListItem)

    fun onFollowingTabRecommendedItemFollowClick(item: SubscriptionRecommendedListItem)
}
