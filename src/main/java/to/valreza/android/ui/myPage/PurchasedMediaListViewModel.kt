/*
 * Backs a screen that lists purchased chat media as a paged list. It reads the paged data and its
 * status from the shared repository's paid-media listing. The view observes getMediaListLiveData
 * for the items and getListingStatus for one loading, empty, non-empty or failed state, which
 * merges the listing's network and zero-loaded signals. translateText fetches a caption
 * translation from the media album repository on demand.
 */
package to.valreza.android.ui.myPage

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import to.valreza.android.model.AuthUser
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.model.ChatTranslation
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.chatroom.SendMediaViewModel
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.NetworkStatus

class PurchasedMediaListViewModel(app: Application) : SendMediaViewModel(app) {
    companion object {
        private const val TAG = "PurchasedMediaVM"

        /**
         * Network failure takes priority: FAILED gives FAILED whatever the zero-loaded state is.
         * SUCCESS only resolves once the zero-loaded state is known, so SUCCESS with ZERO_LOADED
         * gives SUCCESS_EMPTY. Every other pair, such as SUCCESS while zero-loaded is still
         * LOADING, stays LOADING.
         */
        private fun resolveListingStatus(
            statusA: NetworkStatus,
            statusB: ListingZeroLoadedStatus
        ): ListingStatus {
            return when {
                statusA == NetworkStatus.SUCCESS
                        && statusB == ListingZeroLoadedStatus.NOT_ZERO_LOADED -> {
                    ListingStatus.SUCCESS_NOT_EMPTY
                }
                statusA == NetworkStatus.SUCCESS
                        && statusB == ListingZeroLoadedStatus.ZERO_LOADED -> {
                    ListingStatus.SUCCESS_EMPTY
                }

                statusA == NetworkStatus.FAILED -> ListingStatus.FAILED
                else -> ListingStatus.LOADING
            }
        }
    }

    private val repository = ValrezaRepository.getInstance()

    private val purchaseRepository = repository.purchaseRepository

    private val api = repository.api
    private val mediaAlbumRepository = repository.mediaAlbumRepository

    val authUser: LiveData<AuthUser> = repository.authUserLive

    private val paidMediaListing = purchaseRepository.getPaidMediaChatList()


    private val mediaListLiveData = paidMediaListing.listing.pagedList

    fun getMediaListLiveData(): LiveData<PagedList<ChatMediaListItem>> {
        return mediaListLiveData
    }

    override val slideUpFlag = true

    // Combines the zero-loaded state and the network state of the listing into one status
    fun getListingStatus(): LiveData<ListingStatus> {
        // Each call builds a new mediator. The two local variables keep the latest value from each
        // source, so an update from either source can recompute the combined status.
        return MediatorLiveData<ListingStatus>().apply {
            var zeroLoadedStatus = ListingZeroLoadedStatus.LOADING
            var networkStatus = NetworkStatus.RUNNING

            value = ListingStatus.LOADING

            addSource(paidMediaListing.zeroLoadedLiveData){
                zeroLoadedStatus = it
                value = resolveListingStatus(
                    networkStatus, it
                )
            }

            addSource(paidMediaListing.listing.networkState){
                networkStatus = it.status
                value = resolveListingStatus(
                    networkStatus, zeroLoadedStatus
                )
            }
        }
    }

    /**
     * A null text skips the repository call and returns a LiveData that already holds null.
     */
    fun translateText(cid: String, id: String, textToTranslate: String?): LiveData<ChatTranslation?> {
        return textToTranslate
            ?.let { text ->
                mediaAlbumRepository
                    .getTranslatedCaption(cid, id, text)
            }
            ?: MutableLiveData(null)
    }
}
