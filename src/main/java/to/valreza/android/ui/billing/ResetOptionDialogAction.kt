/*
 * Clears the option dialog by writing null into the shared dialog state, which SideEffectCollector
 * fills when a more button is clicked.
 */
package to.valreza.android.ui.billing

import androidx.compose.runtime.MutableState
import to.valreza.android.ui.model.pending.purchaseConfirm.RewardReceivedConfirmOptionDialogData

internal class ResetOptionDialogAction(
    private val optionDialogData: MutableState<RewardReceivedConfirmOptionDialogData?>
) : () -> Unit {
    override fun invoke() {
        setOptionDialogDataInState(
            optionDialogData = optionDialogData,
            data = null
        )
    }
}
