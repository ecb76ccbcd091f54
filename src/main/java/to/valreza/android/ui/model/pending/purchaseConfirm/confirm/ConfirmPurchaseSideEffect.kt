/*
 * Lists the one-time effects the confirm screen reacts to; the only one is a successful
 * confirmation.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.confirm

sealed class ConfirmPurchaseSideEffect {
    object PurchaseConfirmedSuccessfully : ConfirmPurchaseSideEffect()
}
