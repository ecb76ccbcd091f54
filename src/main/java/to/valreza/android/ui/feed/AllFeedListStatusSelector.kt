/*
 * Takes a FeedListing and returns its loading status LiveData, for observers that follow feed
 * state rather than the items.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.model.FeedListing
import to.valreza.android.utils.ListingStatus

private object AllFeedListStatusSelector : (FeedListing) -> LiveData<ListingStatus>? {
    override fun invoke(listing: FeedListing): LiveData<ListingStatus>? {
        return listing.listingStatus
    }
}
