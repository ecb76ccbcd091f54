/*
 * Bundles a paged listing of explore fan items with LiveData reporting its load status.
 */
package to.valreza.android.model

import androidx.lifecycle.LiveData
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus

data class ExploreFanListing(
    val listing: Listing<ExploreFanListItem>,
    val listingStatusLiveData: LiveData<ListingStatus>,
)
