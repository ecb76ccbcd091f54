/*
 * Pairs a paged listing of purchased product items with LiveData reporting that listing's loading
 * status.
 */
package to.valreza.android.model

import androidx.lifecycle.LiveData
import com.squareup.moshi.JsonClass
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus

@JsonClass(generateAdapter = true)
data class PurchasedProductListing(
        val listing: Listing<PurchasedProductListItem>,
        val listingStatus: LiveData<ListingStatus>
)
