/*
 * Contract for the detail screen's state holder. It exposes uiState and a nullable sideEffect,
 * takes user intents through onIntent, and offers setSideEffectHandled to mark the current effect
 * as handled.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.detail

import kotlinx.coroutines.flow.StateFlow

interface PendingPurchaseConfirmDetailState {
    val uiState: StateFlow<PendingPurchaseConfirmDetailUiState>
    val sideEffect: StateFlow<PendingPurchaseConfirmDetailSideEffect?>

    fun onIntent(intent: PendingPurchaseConfirmDetailUiIntent)
    fun setSideEffectHandled()

    /**
     * Called each time the screen resumes: the item is loaded again, so it is fresh on first
     * display and after returning from a screen that changed it.
     */
    fun onResume() = onIntent(PendingPurchaseConfirmDetailUiIntent.LoadPaymentHistoryItem)
}
