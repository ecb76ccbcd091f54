/*
 * Pairs a Listing of BucketItem with an observable ListingStatus, and asks Moshi to generate a
 * JSON adapter for the class.
 */
package to.valreza.android.model

import androidx.lifecycle.LiveData
import com.squareup.moshi.JsonClass
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus

@JsonClass(generateAdapter = true)
data class BucketItemListing(
    val listing: Listing<BucketItem>,
    val listingStatus: LiveData<ListingStatus>,
)
