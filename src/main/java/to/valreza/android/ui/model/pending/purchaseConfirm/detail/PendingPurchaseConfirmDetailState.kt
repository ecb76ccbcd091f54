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
}
