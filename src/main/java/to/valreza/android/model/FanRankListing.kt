/*
 * Pairs a listing of rank items with a LiveData stream of that listing's status.
 */
package to.valreza.android.model

import androidx.lifecycle.LiveData
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.Listing

data class FanRankListing(
    val listing: Listing<RankListItem>,
    val listingStatus: LiveData<ListingStatus>
)
