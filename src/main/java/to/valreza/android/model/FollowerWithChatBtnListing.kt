/*
 * Bundles a listing of follower items that carry a chat button with a LiveData of its status,
 * serialized by FollowerWithChatBtnListingJsonAdapter.
 */
package to.valreza.android.model

import androidx.lifecycle.LiveData
import com.squareup.moshi.JsonClass
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus

@JsonClass(generateAdapter = true)
data class FollowerWithChatBtnListing(
    val listing: Listing<FollowerListItemWithChatBtn>,
    val listingStatusLiveData: LiveData<ListingStatus>
)
