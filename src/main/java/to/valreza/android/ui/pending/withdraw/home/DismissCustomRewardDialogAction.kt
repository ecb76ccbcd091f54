/*
 * Sets the custom-reward dialog data to null, the same value the side-effect collector writes on
 * DismissDialog.
 */
package to.valreza.android.ui.pending.withdraw.home

import androidx.compose.runtime.MutableState

import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawCustomRewardStateDialogData

internal class DismissCustomRewardDialogAction(
    private val dialogData: MutableState<PendingWithdrawCustomRewardStateDialogData?>,
) : Function0<Unit> {
    override fun invoke() {
        dialogData.value = null
    }
}
