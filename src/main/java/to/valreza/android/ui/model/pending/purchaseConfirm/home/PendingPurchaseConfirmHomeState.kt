/*
 * Declares what a purchase-confirm home screen observes and sends: UI state, a nullable
 * side-effect StateFlow paired with setSideEffectHandled, paged list items, and intents through
 * onIntent.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.home

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface PendingPurchaseConfirmHomeState {

    val uiState: StateFlow<PendingRewardReceivedConfirmHomeUiState>
    val sideEffect: StateFlow<PendingRewardReceivedConfirmHomeSideEffect?>
    val items: Flow<PagingData<PendingPurchaseConfirmListItemUi>>

    fun onIntent(intent: PendingRewardReceivedConfirmHomeUiIntent)

    fun setSideEffectHandled()
}
