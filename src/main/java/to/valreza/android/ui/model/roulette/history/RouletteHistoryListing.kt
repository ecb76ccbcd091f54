/*
 * Pairs a Listing of roulette history items with a LiveData of its status, and is annotated so
 * that Moshi reads and writes it through RouletteHistoryListingJsonAdapter.
 */
package to.valreza.android.ui.model.roulette.history

import androidx.lifecycle.LiveData
import com.squareup.moshi.JsonClass
import to.valreza.android.data.model.roulette.RouletteHistoryItem
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus

@JsonClass(generateAdapter = true)
data class RouletteHistoryListing(
    val listing: Listing<RouletteHistoryItem>,
    val listingStatus: LiveData<ListingStatus>,
)
