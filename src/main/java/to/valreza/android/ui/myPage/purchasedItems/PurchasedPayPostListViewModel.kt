/*
 * Provides the paged list of purchased paid posts, plus empty and loading flags mapped from the
 * listing's status. The listing is fetched once when the view model is built, and every property
 * reads from it. refresh calls the listing's own refresh function.
 */
package to.valreza.android.ui.myPage.purchasedItems

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.paging.PagedList
import kotlinx.coroutines.Job
import to.valreza.android.model.PurchasedPayPostListItem
import to.valreza.android.model.PurchasedPayPostListing
import to.valreza.android.repo.FeedRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.ListingStatus

/**
 * 유료 포스트에 대해.
 */
class PurchasedPayPostListViewModel(app: Application) : AndroidViewModel(app) {
    private val repository = ValrezaRepository.getInstance()
    private val feedRepository: FeedRepository = repository.feedRepository
    /**
     * Built once per view model, so configuration changes reuse the same listing rather than
     * loading again.
     */
    private val listing: PurchasedPayPostListing = feedRepository.getPurchasedPayPostListing(Job())

    val pagedList: LiveData<PagedList<PurchasedPayPostListItem>> = listing.listing.pagedList

    /**
     * True only for SUCCESS_EMPTY; every other status maps to false.
     */
    val isListEmpty: LiveData<Boolean> =
        listing.listingStatus.map { status ->
            status == ListingStatus.SUCCESS_EMPTY
        }

    /**
     * True only while the status is LOADING, so an empty or finished result hides the loading
     * indicator.
     */
    val isLoading: LiveData<Boolean> =
        listing.listingStatus.map { status ->
            status == ListingStatus.LOADING
        }

    fun refresh() {
        listing.listing.refresh.invoke()
    }

    private companion object {
        private const val TAG = "PurchasedPayPostListVM"
    }
}
