/*
 * The defaults give a Loading item and a default button state, so a newly created state shows
 * loading first.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.detail

data class PendingPurchaseConfirmDetailUiState(
    val item: PendingPurchaseConfirmDetailUi = PendingPurchaseConfirmDetailUi.Loading,
    val buttonState: PendingPurchaseConfirmDetailButtonState = PendingPurchaseConfirmDetailButtonState(),
) {

}
