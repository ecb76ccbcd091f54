/*
 * Holds a listing of purchased pay posts, a LiveData of its status and an optional pinned post id
 * that defaults to null, with a Moshi adapter requested.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import com.squareup.moshi.JsonClass
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PurchasedPayPostListing (
        val listing: Listing<PurchasedPayPostListItem>,
        val listingStatus: LiveData<ListingStatus>,
        val pinnedPostId: String? = null
)
