/*
 * Holds a Listing of BlockedListItem together with a LiveData of ListingStatus, which
 * BlockedListingJsonAdapter reads and writes as required JSON keys.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import com.squareup.moshi.JsonClass
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class BlockedListing(
    val listing: Listing<BlockedListItem>,
    val listingStatus: LiveData<ListingStatus>
)
