/*
 * Models the confirm-button click as an intent carrying the item's id.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.confirm

sealed class ConfirmPurchaseUiIntent {

    data class OnClickConfirm(val id: String) : ConfirmPurchaseUiIntent()
}
