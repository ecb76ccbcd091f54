/*
 * Exposes one plan's subscriber listing to the UI as LiveData. The listing is fetched once at
 * construction and wrapped in a LiveData that never changes, so the status and paged-list streams
 * are switchMaps over that single value. isLoading combines the listing's own LOADING status with
 * a flag that refresh() keeps set while its IO job runs.
 */
package to.valreza.android.ui.common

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
import kotlinx.coroutines.SupervisorJob
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.SubscriberListItem
import to.valreza.android.model.SubscriberListing
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.Log
import to.valreza.android.utils.getTag
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.valrezaLaunch

internal class SubscriberListByPlanViewModel(
    app: Application,
    private val planId: String,
) : AndroidViewModel(app) {

    private val valrezaRepository = ValrezaRepository.getInstance()
    private val subscriptionRepository: SubscriptionRepository = valrezaRepository.subscriptionRepository

    private val listingJob = SupervisorJob()
    private val listing = subscriptionRepository.getSubscriberListingByPlan(planId, listingJob)
    /**
     * Holds the listing as a fixed initial value and nothing posts a new one, so the switchMaps
     * below always follow this same listing.
     */
    val listingLiveData: LiveData<SubscriberListing> = ListingLiveData(listing)

    val subscriberListStatus = listingLiveData.switchMap { listing ->
        listing.listingStatus
    }

    val subscriberList: LiveData<PagedList<SubscriberListItem>> = listingLiveData.switchMap { listing ->
        listing.listing.pagedList
    }

    /**
     * True only for SUCCESS_EMPTY. LOADING and every other status give false.
     */
    val isListEmpty = subscriberListStatus.map {
        it == ListingStatus.SUCCESS_EMPTY
    }

    private val loadingState = MutableLiveData(false)

    val loadingStateLiveData: LiveData<Boolean>
        get() = loadingState

    /**
     * Example: status SUCCESS while a refresh runs gives true, and LOADING with no refresh also
     * gives true. Only when both are idle is it false.
     */
    val isLoading = ValrezaTransformations.joinLiveData(subscriberListStatus, loadingStateLiveData).map { (status, loading) ->
        status == ListingStatus.LOADING || loading
    }

    private var refreshJob: Job? = null

    fun refresh() {
        // The job doubles as an in-flight guard: later calls return at once until the job is no
        // longer active or the finally block below clears it.
        if(refreshJob?.isActive == true) {
            Log.debug(getTag(), "request in progress")
            return
        }

        loadingState.postValue(true)
        refreshJob = viewModelScope.valrezaLaunch(context = Dispatchers.IO) {
            try {
                listing.listing.refresh()
            } catch (err: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(), "failed to refresh, api", err)
            } catch (err: Exception) {
                Log.errorWithThrowable(getTag(), "failed to refresh", err)
                ValrezaSentry.capture(err)
            } finally {
                // Runs on success and on failure, so the loading flag and the guard are always
                // reset.
                loadingState.postValue(false)
                refreshJob = null
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        listingJob.cancel()
    }

    companion object {
        private const val TAG = "SubscriberListByPlanVM"
    }

    private class ListingLiveData(listing: SubscriberListing) :
        LiveData<SubscriberListing>(listing)
}
