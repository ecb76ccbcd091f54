/*
 * Pulls the listing-status LiveData out of a PostListing. The class is stateless, so one shared
 * instance serves every caller.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.model.PostListing
import to.valreza.android.utils.ListingStatus

internal class PostListStatusTransform : (PostListing) -> LiveData<ListingStatus>? {
    override fun invoke(listing: PostListing): LiveData<ListingStatus>? = listing.listingStatus

    companion object {
        val instance = PostListStatusTransform()
    }
}
