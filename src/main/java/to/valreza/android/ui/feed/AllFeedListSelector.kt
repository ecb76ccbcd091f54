/*
 * Takes a FeedListing and returns its paged feed items as LiveData, using the listing's own
 * toLiveData conversion, so observers can watch the items page in.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import to.valreza.android.model.FeedListing
import to.valreza.android.ui.model.post.feed.FeedItemUi

private object AllFeedListSelector : (FeedListing) -> LiveData<PagedList<FeedItemUi>>? {
    override fun invoke(listing: FeedListing): LiveData<PagedList<FeedItemUi>>? {
        return listing.listing.pagedList
    }
}
