/*
 * Immutable screen state; item defaults to null, so consumers must handle its absence.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.extendPeriod

data class ExtendPurchaseConfirmUiState(
    val item: ExtendPurchaseConfirmUi? = null
)
