/*
 * The only intent here asks for the payment history item to be loaded.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.detail

sealed class PendingPurchaseConfirmDetailUiIntent {
    object LoadPaymentHistoryItem : PendingPurchaseConfirmDetailUiIntent()
}
