/*
 * Holds the confirm screen's state; by default it shows a loading item with the button disabled
 * and not loading.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.confirm

data class ConfirmPurchaseUiState(
    val item: ConfirmPurchaseItemUi = ConfirmPurchaseItemUi.Loading,
    val isConfirmButtonEnabled: Boolean = false,
    val isConfirmButtonLoading: Boolean = false,
)
