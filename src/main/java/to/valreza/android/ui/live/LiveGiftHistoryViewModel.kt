/*
 * Backs a screen of gifts received during one live stream. It exposes a paged gift history for the
 * stream and its owner, loading and empty flags derived from that listing's status, whether the
 * signed-in user is the owner, and the owner's gold total for the stream. The listing is built
 * once at construction. The total is fetched once from init on the IO dispatcher and published
 * with postValue. A failed fetch becomes a message on errorMessage, while cancellation is only
 * logged.
 */
package to.valreza.android.ui.live

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.util.concurrent.CancellationException
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.SendGiftRequestOrigin
import to.valreza.android.model.LiveGiftHistoryItem
import to.valreza.android.model.LiveGiftHistoryListing
import to.valreza.android.repo.GiftRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.tag

internal class LiveGiftHistoryViewModel(
    private val app: Application,
    private val liveId: String,
    private val ownerUid: String
) : AndroidViewModel(app) {

    private val valrezaRepository = ValrezaRepository.getInstance()

    private val giftRepository = GiftRepository.getInstance()

    /**
     * True only when the signed-in user's uid equals ownerUid, and recomputed whenever the auth
     * user changes.
     */
    val isMySelf = valrezaRepository.authUserLiveData
        .map { it?.uid == ownerUid }

    private val listing: LiveGiftHistoryListing =
        giftRepository.getLiveGiftHistoryListing(liveId, ownerUid, SupervisorJob())
    val pagedList: LiveData<PagedList<LiveGiftHistoryItem>> = listing.listing.pagedList

    val isListEmpty = listing.listingStatus.map {
        it == ListingStatus.SUCCESS_EMPTY
    }

    val isListLoading = listing.listingStatus.map {
        it == ListingStatus.LOADING
    }

    private val mutableErrorMessage = SingleLiveEvent<String>()
    val errorMessage: LiveData<String> = mutableErrorMessage

    /**
     * Reads 0 until the gold total fetch posts a value, and stays 0 if that fetch fails.
     */
    private val mutableDonationTotal = MutableLiveData(0)
    val donationTotal: LiveData<Int> = mutableDonationTotal

    init {
        loadData()
    }

    private suspend fun getTotalDonationReceived() {
        val donation = giftRepository.getGiftBoxGoldReceived(
            ownerUid,
            SendGiftRequestOrigin.Live(liveId = liveId)
        )
        // postValue is used because this runs on an IO thread rather than the main thread.
        mutableDonationTotal.postValue(donation)
    }

    private fun loadData() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                listOf(
                    async {
                        getTotalDonationReceived()
                    }
                ).awaitAll()
            } catch (e: CancellationException) {
                Log.info(tag, "getGiftBoxGoldReceived cancelled")
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(tag, "getGiftBoxGoldReceived failed, api", e)
                // Uses the API's own description when there is one, and the generic string when
                // apiError or its desc is null.
                val error = e.apiError?.desc ?: app.getString(R.string.default_error_message)
                mutableErrorMessage.postValue(error)
            } catch (e: Exception) {
                Log.errorWithThrowable(tag, "getGiftBoxGoldReceived failed", e)
                ValrezaSentry.capture(e)
                mutableErrorMessage.postValue(app.getString(R.string.default_error_message))
            }
        }
    }

    companion object {
        const val TAG = "LiveViewerListVM"
    }
}
