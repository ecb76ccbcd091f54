/*
 * Resets the custom-reward dialog data to null, just as DismissCustomRewardDialogAction does, so
 * no dialog target remains set.
 */
package to.valreza.android.ui.pending.withdraw.home

import androidx.compose.runtime.MutableState

import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawCustomRewardStateDialogData

internal class CloseCustomRewardDialogAction(
    private val dialogData: MutableState<PendingWithdrawCustomRewardStateDialogData?>,
) : Function0<Unit> {
    override fun invoke() {
        dialogData.value = null
    }
}
