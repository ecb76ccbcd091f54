/*
 * Reacts to the front edge of the paged feed. When the front item loads, it asks the feed
 * repository to refresh the feed and then the new-post flag. When cleared, it only writes a log
 * line.
 */
package to.valreza.android.ui.feed

import to.valreza.android.ui.model.post.feed.FeedItemUi
import to.valreza.android.utils.FrontItemCallback
import to.valreza.android.utils.Log

class FeedBoundaryCallback(private val feedViewModel: FeedViewModel) : FrontItemCallback<FeedItemUi> {
    override fun onFrontItem(itemAtFront: FeedItemUi?) {
        Log.debug("FeedVM", "allFeedListing onItemAtFrontLoaded, $itemAtFront")
        // Every front-item event starts both refreshes, and always in this order: the feed first,
        // then the new flag.
        feedViewModel.feedRepository.signalRefresh()
        feedViewModel.feedRepository.resetUnreadState()
    }

    override fun onCleared() {
        Log.debug("FeedVM", "allFeedListing onZeroItemsLoaded")
    }
}
