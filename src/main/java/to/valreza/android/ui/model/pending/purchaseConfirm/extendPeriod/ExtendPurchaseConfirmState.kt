/*
 * Exposes the UI state and an optional side effect through StateFlow and accepts intents via onIntent;
 * setSideEffectHandled acknowledges a consumed side effect.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.extendPeriod

import kotlinx.coroutines.flow.StateFlow

interface ExtendPurchaseConfirmState {
    val uiState: StateFlow<ExtendPurchaseConfirmUiState>
    val sideEffect: StateFlow<ExtendPurchaseConfirmSideEffect?>
    fun onIntent(intent: ExtendPurchaseConfirmUiIntent)
    fun setSideEffectHandled()
}
