/*
 * Pairs a Listing of SubscriberListItem with a LiveData of ListingStatus; @JsonClass asks for the
 * generated SubscriberListingJsonAdapter.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import com.squareup.moshi.JsonClass
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.Listing

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class SubscriberListing(
    val listing: Listing<SubscriberListItem>,
    val listingStatus: LiveData<ListingStatus>
)
