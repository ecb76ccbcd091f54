/*
 * Loads the blocked-user listing as soon as the view model is created and exposes it as paged
 * LiveData for the block settings screen. The fetch runs on the IO dispatcher and posts the
 * resulting listing into listingData. The paged list and the load status both switchMap off
 * listingData, so each posted listing replaces the sources being observed. The loading and empty
 * flags are derived from that status. Failures become a one-shot error message, and refresh reuses
 * the current listing's own refresh hook rather than fetching a new one.
 */
package to.valreza.android.ui.setting.block

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.BlockedListItem
import to.valreza.android.model.BlockedListing
import to.valreza.android.repo.BlockRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.Log
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch
import java.util.concurrent.CancellationException

class BlockSettingViewModel(app: Application) : AndroidViewModel(app) {

    companion object {
        const val TAG = "BlockSettingVM"
    }

    val repository: ValrezaRepository = ValrezaRepository.getInstance()
    val blockRepository: BlockRepository = repository.blockRepository

    // listing
    private val listingData = MutableLiveData<BlockedListing>()

    /**
     * Emits nothing until the first listing is posted, and afterwards follows only the most
     * recently posted listing's paged list.
     */
    val blockedList: LiveData<PagedList<BlockedListItem>> =
            listingData.switchMap { listing ->
                listing.listing.pagedList
            }
    private val blockedListStatus: LiveData<ListingStatus> =
            listingData.switchMap { listing ->
                listing.listingStatus
            }
    /**
     * True only for LOADING; every other status, error states included, maps to false.
     */
    val isLoading: LiveData<Boolean> =
            blockedListStatus.map { listingState ->
                listingState == ListingStatus.LOADING
            }
    /**
     * True only for SUCCESS_EMPTY, so a failed load is not reported as an empty list.
     */
    val isListEmpty: LiveData<Boolean> =
            blockedListStatus.map { listingState ->
                listingState == ListingStatus.SUCCESS_EMPTY
            }

    val blockedStatuses = mutableMapOf<String, BlockedStatus>()

    /**
     * Carries the API error description, or null when the failure has no description or is not an
     * API error.
     */
    private val mutableErrorMessage = SingleLiveEvent<String?>()
    val errorMessage: LiveData<String?> = mutableErrorMessage

    init {
        loadData()
    }

    fun loadData() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                val listing = blockRepository.fetchBlockedUsersList(Job())
                // postValue is required because this runs on an IO thread, where setting a
                // LiveData value directly would throw.
                listingData.postValue(listing)
            } catch (cancel: CancellationException) {
                Log.debug(getTag(), "fetchBlockedUsersList canceled")
            } catch (api: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(), "fetchBlockedUsersList failed, api", api)
                // If the API error carries no description, null is posted, the same as for
                // unexpected failures.
                mutableErrorMessage.postValue(api.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "fetchBlockedUsersList failed", e)
                ValrezaSentry.capture(e)
                mutableErrorMessage.postValue(null)
            }
        }
    }

    fun refresh() {
        // This does nothing until loadData has posted a listing, or if that listing exposes no
        // refresh callback.
        listingData.value?.listing?.refresh?.invoke()
    }

}
