/*
 * Pairs a gift history listing with a LiveData of its status, so observers can follow loading
 * while they read the items.
 */
package to.valreza.android.model

import androidx.lifecycle.LiveData

import com.squareup.moshi.JsonClass

import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus

@JsonClass(generateAdapter = true)
data class LiveGiftHistoryListing(
    val listing: Listing<LiveGiftHistoryItem>,
    val listingStatus: LiveData<ListingStatus>
)
