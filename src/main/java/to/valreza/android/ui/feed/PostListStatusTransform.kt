/*
 * Pulls the listing-status LiveData out of a PostListing. The class is stateless, so one shared
 * instance serves every caller.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.model.PostListing
import to.valreza.android.utils.ListingStatus

internal class PostListStatusTransform : (PostListing) -> LiveData<ListingStatus>? {
    override fun invoke(it: PostListing): LiveData<ListingStatus>? = it.listingStatus

    companion object {
        val instance = PostListStatusTransform()
    }
}
