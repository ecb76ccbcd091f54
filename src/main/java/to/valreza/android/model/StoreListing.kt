/*
 * Pairs a listing of store items with a LiveData of its status, mapped through a Moshi adapter.
 */
package to.valreza.android.model

import androidx.lifecycle.LiveData
import com.squareup.moshi.JsonClass
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus

@JsonClass(generateAdapter = true)
data class StoreListing(
    val listing: Listing<StoreListItem>,
    val listingStatus: LiveData<ListingStatus>,
)
