/*
 * The one-off event for a successfully requested period extension, carrying its id.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.extendPeriod

sealed class ExtendPurchaseConfirmSideEffect {
    data class ExtendPurchaseConfirmPeriodRequestedSuccessfully(val id: String) : ExtendPurchaseConfirmSideEffect()
}
