/*
 * Exposes the UI state and an optional side effect through u_2 and accepts intents via onIntent;
 * setSideEffectHandled acknowledges a consumed side effect.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.extendPeriod

import kotlinx.coroutines.flow.u_2

interface ExtendPurchaseConfirmState {
    val uiState: u_2<ExtendPurchaseConfirmUiState>
    val sideEffect: u_2<ExtendPurchaseConfirmSideEffect?>
    fun onIntent(intent: ExtendPurchaseConfirmUiIntent)
    fun setSideEffectHandled()
}
