/*
 * Bundles a paged listing of feed UI items with an observable status for that listing.
 */
package to.valreza.android.model

import androidx.lifecycle.LiveData
import com.squareup.moshi.JsonClass
import to.valreza.android.ui.model.post.feed.FeedItemUi
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus

@JsonClass(generateAdapter = true)
data class FeedListing(
    val listing: Listing<FeedItemUi>,
    val listingStatus: LiveData<ListingStatus>,
)
