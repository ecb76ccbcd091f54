/*
 * Turns side effects collected from the screen's flow into local UI changes. Each non-null effect
 * first calls onChanged, then opens the custom-reward dialog for an id, goes to shipping-invoice
 * entry, clears the dialog data, or raises the help-dialog flag. These MutableState values are
 * also written by the dialog actions in this package.
 */
package to.valreza.android.ui.pending.withdraw.home

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawCustomRewardStateDialogData
import to.valreza.android.ui.model.pending.withdraw.edit.PendingWithdrawEditScreenTarget
import to.valreza.android.ui.model.pending.withdraw.home.PendingWithdrawHomeScreenSideEffect

class PendingWithdrawHomeSideEffectCollector(
    private val onChanged: () -> Unit,
    private val onEnterShippingInvoice: (target: PendingWithdrawEditScreenTarget) -> Unit,
    private val dialogData: MutableState<PendingWithdrawCustomRewardStateDialogData?>,
    private val helpDialogVisible: MutableState<Boolean>,
) : FlowCollector<PendingWithdrawHomeScreenSideEffect?> {
    override suspend fun emit(`value`: PendingWithdrawHomeScreenSideEffect?) {
        // Null effects are skipped, so onChanged never runs for them. An effect that matches none
        // of the branches below still triggers onChanged.
        if (`value` != null) {
            onChanged()
            if (`value` is PendingWithdrawHomeScreenSideEffect.OpenUpdateShippingStatusDialog) {
                dialogData.value = PendingWithdrawCustomRewardStateDialogData(`value`.id)
            } else if (`value` is PendingWithdrawHomeScreenSideEffect.GoToEnterShippingInvoice) {
                onEnterShippingInvoice(`value`.target)
            } else if (`value` is PendingWithdrawHomeScreenSideEffect.DismissDialog) {
                dialogData.value = null
            } else if (`value` is PendingWithdrawHomeScreenSideEffect.OpenPendingWithdrawHelpDialog) {
                helpDialogVisible.value = true
            }
        }
    }
}
