/*
 * First lowers the local help-dialog visibility flag, then sends PendingWithdrawHelpDialogShown
 * through onIntent. Both steps happen on every call.
 */
package to.valreza.android.ui.pending.withdraw.home

import androidx.compose.runtime.MutableState

import to.valreza.android.ui.model.pending.withdraw.home.PendingWithdrawHomeScreenIntent

internal class HelpDialogShownAction(
    private val onIntent: (PendingWithdrawHomeScreenIntent) -> Unit,
    private val helpDialogVisible: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        helpDialogVisible.value = false
        onIntent(PendingWithdrawHomeScreenIntent.PendingWithdrawHelpDialogShown)
    }
}
