/*
 * Bundles a listing of follower items with a LiveData of its status, which Moshi serializes
 * through FollowerListingJsonAdapter.
 */
package to.valreza.android.model

import androidx.lifecycle.LiveData
import com.squareup.moshi.JsonClass
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus

@JsonClass(generateAdapter = true)
data class FollowerListing(
    val listing: Listing<FollowerListItem>,
    val listingStatusLiveData: LiveData<ListingStatus>
)
