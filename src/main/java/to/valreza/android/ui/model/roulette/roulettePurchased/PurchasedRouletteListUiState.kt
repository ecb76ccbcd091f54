/*
 * Holds the purchased-roulette list screen state. Its loading and empty flags come from
 * listingStatus, so a null status makes both false.
 */
package to.valreza.android.ui.model.roulette.roulettePurchased

import androidx.paging.PagedList
import to.valreza.android.data.model.roulette.PurchasedRouletteListItem
import to.valreza.android.model.SimpleUiStateAlert
import to.valreza.android.utils.ListingStatus

data class PurchasedRouletteListUiState(
    val pagedList: PagedList<PurchasedRouletteListItem>? = null,
    val listingStatus: ListingStatus? = null,
    val alertMessage: SimpleUiStateAlert? = null,
) {
    val isLoading: Boolean = listingStatus == ListingStatus.LOADING
    val isEmpty: Boolean = listingStatus == ListingStatus.SUCCESS_EMPTY
}
