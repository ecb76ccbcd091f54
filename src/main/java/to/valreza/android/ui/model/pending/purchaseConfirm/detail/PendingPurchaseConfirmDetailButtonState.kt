/*
 * Holds an enabled flag and a visible flag for each detail-screen button: confirm, extend period
 * and stop period. Every flag defaults to false, so all buttons start hidden and disabled.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.detail

data class PendingPurchaseConfirmDetailButtonState(
    val isConfirmButtonEnabled: Boolean = false,
    val isConfirmButtonVisible: Boolean = false,
    val isExtendConfirmPeriodButtonEnabled: Boolean = false,
    val isExtendConfirmPeriodButtonVisible: Boolean = false,
    val isStopConfirmPeriodButtonEnabled: Boolean = false,
    val isStopConfirmPeriodButtonVisible: Boolean = false,
)
