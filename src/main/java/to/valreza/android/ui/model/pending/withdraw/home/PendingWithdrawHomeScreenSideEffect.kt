/*
 * One-shot commands the screen acts on once: go to invoice entry, or open or dismiss a dialog,
 * delivered through the nullable sideEffect flow.
 */
package to.valreza.android.ui.model.pending.withdraw.home

import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawCustomRewardStateDialogData
import to.valreza.android.ui.model.pending.withdraw.edit.PendingWithdrawEditScreenTarget

sealed class PendingWithdrawHomeScreenSideEffect {

    /**
     * The kinds the screen acts on; each effect below is one of them. Null data closes the custom
     * reward state dialog. Handled marks an effect that needs nothing but acknowledging.
     */
    open class NavigateToEnterShippingInvoice(
        open val target: PendingWithdrawEditScreenTarget,
    ) : PendingWithdrawHomeScreenSideEffect()

    open class ShowCustomRewardStateDialog(
        val data: PendingWithdrawCustomRewardStateDialogData?,
    ) : PendingWithdrawHomeScreenSideEffect()

    open class ShowHelpDialog : PendingWithdrawHomeScreenSideEffect()

    object Handled : PendingWithdrawHomeScreenSideEffect()

    data class GoToEnterShippingInvoice(
        override val target: PendingWithdrawEditScreenTarget,
    ) : NavigateToEnterShippingInvoice(target)

    /**
     * The dialog receives only the item id.
     */
    data class OpenUpdateShippingStatusDialog(val id: String) : ShowCustomRewardStateDialog(PendingWithdrawCustomRewardStateDialogData(id))

    object OpenPendingWithdrawHelpDialog : ShowHelpDialog()

    object DismissDialog : ShowCustomRewardStateDialog(null)
}
