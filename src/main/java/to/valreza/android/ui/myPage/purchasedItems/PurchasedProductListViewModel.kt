/*
 * Supplies the purchased-product screen: a paged listing from the feed repository exposed as
 * LiveData, with empty and loading flags derived from its status. Tapping a row records an in-app
 * event and then asks the setting repository to open the store product page through an auth
 * bridge. The outcome arrives on one of three outputs. Error messages and URIs go out through
 * SingleLiveEvent. Authorization state goes through a MutableLiveData that starts at false.
 */
package to.valreza.android.ui.myPage.purchasedItems

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import kotlinx.coroutines.SupervisorJob
import to.valreza.android.model.PurchasedProductListItem
import to.valreza.android.model.PurchasedProductListing
import to.valreza.android.repo.FeedRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.SettingRepository
import to.valreza.android.ui.model.myPage.purchasedProduct.PurchasedProductListAdapterIntentListener
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.SingleLiveEvent

class PurchasedProductListViewModel(app: Application) : AndroidViewModel(app),
    PurchasedProductListAdapterIntentListener {

    companion object {
        const val TAG = "PurchasedProductListVM"
    }

    val valrezaRepository = ValrezaRepository.getInstance()
    val feedRepository = valrezaRepository.feedRepository
    val settingRepository = valrezaRepository.settingRepository

    /**
     * The listing is created once per view model with its own SupervisorJob, so refresh reuses
     * this same listing instead of building a new one.
     */
    private val purchasedProductListing = feedRepository.getPurchasedProductListing(SupervisorJob())

    val listing = purchasedProductListing.listing.pagedList

    /**
     * Both flags are plain mappings of one status value, so at most one of them is true at a time.
     */
    val isListEmpty = purchasedProductListing.listingStatus.map { it == ListingStatus.SUCCESS_EMPTY }
    val isLoading = purchasedProductListing.listingStatus.map { it == ListingStatus.LOADING }

    private val mutableErrorMessage = SingleLiveEvent<String>()
    val errorMessage = mutableErrorMessage as LiveData<String>

    private val mutableOpenUri = SingleLiveEvent<Uri>()
    val openUri = mutableOpenUri as LiveData<Uri>

    private val mutableAuthorized = MutableLiveData(false)
    val authorized = mutableAuthorized as LiveData<Boolean>

    fun requestOpenAuthBridgedStoreProductDetail(productId: String) {
        val url = ValrezaUrl.buildStoreProductDetailUrl(productId)
        settingRepository.openAuthBridgedUrl(
            viewModelScope,
            url,
            false,
            successAuthorized = { mutableAuthorized.postValue(it) },
            successUnauthorized = { mutableOpenUri.postValue(it) },
            error = { mutableErrorMessage.postValue(it) }
        )
    }

    override fun onItemClicked(item: PurchasedProductListItem) {
        InAppEventTracker.trackInAppEvent {
            eventBuilder.mediaPurchaseConfirmPvEvent(
                isAmplitudeEnabled = isRepositoryFlagEnabled,
                productId = item.productId
            )
        }
        requestOpenAuthBridgedStoreProductDetail(item.productId)
    }

    fun refresh() {
        purchasedProductListing.listing.refresh.invoke()
    }
}
