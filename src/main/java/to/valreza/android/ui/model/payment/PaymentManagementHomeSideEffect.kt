/*
 * Closed set of one-shot events for the payment management home screen: the object cases open
 * dialogs or navigate without data, and the data classes carry an item id or a pending-purchase
 * target.
 */
package to.valreza.android.ui.model.payment

import to.valreza.android.ui.model.pending.purchaseConfirm.PendingPurchaseConfirmTarget

sealed class PaymentManagementHomeSideEffect {

    object OpenChargeDialog : PaymentManagementHomeSideEffect()

    object GoToPaymentMethodUpdate : PaymentManagementHomeSideEffect()

    object OpenDeleteCardDialog : PaymentManagementHomeSideEffect()

    data class GoToItemDetail(val id: String) : PaymentManagementHomeSideEffect()

    /**
     * Each of these three cases accepts only its own PendingPurchaseConfirmTarget subtype, so one
     * kind of target cannot be routed to another screen.
     */
    data class GoToConfirm(val target: PendingPurchaseConfirmTarget.Confirm) : PaymentManagementHomeSideEffect()
    data class GoToExtendPeriod(val target: PendingPurchaseConfirmTarget.ExtendPeriod) : PaymentManagementHomeSideEffect()
    data class GoToStopConfirm(val target: PendingPurchaseConfirmTarget.StopConfirm) : PaymentManagementHomeSideEffect()
}
