/*
 * Supplies one target user's paged fan ranking for a chosen range, plus derived flags for the list
 * screen. The content permission and the ownership check are both mapped from the signed-in user's
 * LiveData. The listing status is mapped into loading and empty-state booleans.
 */
package to.valreza.android.ui.fanRank

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.map
import kotlinx.coroutines.SupervisorJob
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.RankRepository
import to.valreza.android.utils.ListingStatus

class FanRankListViewModel(
    app: Application,
    private val targetUid: String,
    private val range: FanRankRangeType,
    private val forMisaTo: Boolean,
) : AndroidViewModel(app) {
    companion object {
        const val TAG = "FanRankListVM"
    }

    private val repository: ValrezaRepository = ValrezaRepository.getInstance()
    private val rankRepo: RankRepository by lazy { RankRepository.getInstance() }
    val sensualContentsAllowed = repository.authUserLiveData.map {
        it?.sensualContentsAllowed
    }

    val isOwner = repository.authUserLiveData.map { it?.uid == targetUid }

    /**
     * Built once when the view model is constructed, with its own SupervisorJob so that a failing
     * child job does not cancel its siblings.
     */
    private val listing = rankRepo.getFanRankListing(
        SupervisorJob(), targetUid, range, forMisaTo
    )

    val rankList = listing.listing.pagedList
    private val listingStatus = listing.listingStatus
    val isLoading = listingStatus.map { it == ListingStatus.LOADING }
    /**
     * True only for a successful empty result, not while loading.
     */
    val isRankListEmptyDescVisible = listingStatus.map {
        it == ListingStatus.SUCCESS_EMPTY
    }
}
