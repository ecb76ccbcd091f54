/*
 * Contract for the confirm-purchase state holder: the UI observes uiState and sideEffect, sends
 * user actions to onIntent, and calls setSideEffectHandled once it has acted on the current
 * effect.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.confirm

import kotlinx.coroutines.flow.StateFlow

interface ConfirmPurchaseState {
    /**
     * An observable UI state.
     */
    val uiState: StateFlow<ConfirmPurchaseUiState>

    /**
     * An observable side-effect state.
     */
    val sideEffect: StateFlow<ConfirmPurchaseSideEffect?>

    /**
     * Process events/actions from the UI.
     */
    fun onIntent(intent: ConfirmPurchaseUiIntent)

    /**
     * Mark the current [ConfirmPurchaseSideEffect] as handled.
     */
    fun setSideEffectHandled()
}
