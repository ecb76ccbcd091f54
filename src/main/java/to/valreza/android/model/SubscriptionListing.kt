/*
 * Bundles a listing of subscription items with a LiveData of its status, which Moshi serializes
 * through SubscriptionListingJsonAdapter.
 */
package to.valreza.android.model

import androidx.lifecycle.LiveData
import com.squareup.moshi.JsonClass
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus

@JsonClass(generateAdapter = true)
data class SubscriptionListing(
    val listing: Listing<SubscriptionListItem>,
    val listingStatus: LiveData<ListingStatus>
)
