/*
 * Wraps a lambda that maps a feed list item to its UI model and forwards every call to it
 * unchanged.
 */
package to.valreza.android.repo

import to.valreza.android.model.FeedListItem
import to.valreza.android.ui.model.post.feed.FeedItemUi

class FeedListingItemTransform(
    private val transform: (it: FeedListItem) -> FeedItemUi
) : (FeedListItem) -> FeedItemUi {
    override operator fun invoke(it: FeedListItem): FeedItemUi {
        return transform(it)
    }
}
