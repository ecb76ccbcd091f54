/*
 * Pairs a paged listing of purchased roulettes with a LiveData holding its status, and marks the
 * class for a Moshi JSON adapter.
 */
package to.valreza.android.ui.model.roulette.roulettePurchased

import androidx.lifecycle.LiveData
import com.squareup.moshi.JsonClass
import to.valreza.android.data.model.roulette.PurchasedRouletteListItem
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus

@JsonClass(generateAdapter = true)
data class PurchasedRouletteListing(
    val listing: Listing<PurchasedRouletteListItem>,
    val listingStatus: LiveData<ListingStatus>,
)
