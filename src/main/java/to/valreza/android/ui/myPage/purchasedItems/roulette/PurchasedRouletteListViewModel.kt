/*
 * Exposes the user's purchased roulettes as one StateFlow. That flow merges the local UI state
 * with the paged list and loading status from the repository listing. The listing is requested
 * once, when the view model is created. refresh reloads it, and resetState clears the error.
 */
package to.valreza.android.ui.myPage.purchasedItems.roulette

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

import to.valreza.android.repo.RouletteRepository
import to.valreza.android.ui.model.roulette.roulettePurchased.PurchasedRouletteListUiState
import to.valreza.android.ui.model.roulette.roulettePurchased.PurchasedRouletteListing

class PurchasedRouletteListViewModel(app: Application) : AndroidViewModel(app) {

    private val repository = RouletteRepository
        .getInstance()

    private val listing: PurchasedRouletteListing = repository
        .getPurchasedRouletteListing(SupervisorJob())

    private val mutableUiState = MutableStateFlow(PurchasedRouletteListUiState())

    /**
     * combine emits only after all three sources have emitted, so until then collectors see the
     * empty initial state. Each later emission copies the latest list and status into the local
     * state. WhileSubscribed stops collecting once no collector remains.
     */
    val uiState: StateFlow<PurchasedRouletteListUiState> = combine(
        mutableUiState.asStateFlow(),
        listing.listing.pagedList.asFlow(),
        listing.listingStatus.asFlow(),
    ) { uiState, list, status ->
        uiState.copy(list, status)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        PurchasedRouletteListUiState(),
    )

    fun resetState() {
        // Only error is cleared here, because the list and status come from the listing on each
        // combine emission.
        mutableUiState.update { it.copy(alertMessage = null) }
    }

    fun refresh() = listing.listing.refresh.invoke()

    companion object {
        private const val TAG = "PurchasedRouletteListVM"
    }
}
