/*
 * Bundles a Listing of live viewer rows with LiveData carrying its ListingStatus, so callers can
 * observe the status alongside the items.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import com.squareup.moshi.JsonClass
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class LiveViewerListing(
    val listing: Listing<LiveViewerListItem>,
    val listingStatus: LiveData<ListingStatus>,
)
