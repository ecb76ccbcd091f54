/*
 * A no-argument close callback that passes the held dialog-data state and null to
 * writeDialogDataValue, the same call DismissCustomRewardDialog makes.
 */
package to.valreza.android.ui.pending.withdraw.detail

import androidx.compose.runtime.MutableState
import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawCustomRewardStateDialogData

internal class CloseCustomRewardDialog(
    private val dialogData: MutableState<PendingWithdrawCustomRewardStateDialogData?>,
) : () -> Unit {
    override fun invoke() {
        writeDialogDataValue(dialogData, null)
    }
}
