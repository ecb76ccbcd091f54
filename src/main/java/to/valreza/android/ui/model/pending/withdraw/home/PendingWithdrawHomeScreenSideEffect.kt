/*
 * One-shot commands the screen acts on once: go to invoice entry, or open or dismiss a dialog,
 * delivered through the nullable sideEffect flow.
 */
package to.valreza.android.ui.model.pending.withdraw.home

import to.valreza.android.ui.model.pending.withdraw.edit.PendingWithdrawEditScreenTarget

sealed class PendingWithdrawHomeScreenSideEffect {

    data class GoToEnterShippingInvoice(
        val target: PendingWithdrawEditScreenTarget,
    ) : PendingWithdrawHomeScreenSideEffect()

    /**
     * The dialog receives only the item id.
     */
    data class OpenUpdateShippingStatusDialog(val id: String) : PendingWithdrawHomeScreenSideEffect()

    object OpenPendingWithdrawHelpDialog : PendingWithdrawHomeScreenSideEffect()

    object DismissDialog : PendingWithdrawHomeScreenSideEffect()
}
