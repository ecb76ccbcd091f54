/*
 * A no-argument dismiss callback that passes the held dialog-data state and null to
 * writeDialogDataValue. The MutableState is shared with whoever constructed this object.
 */
package to.valreza.android.ui.pending.withdraw.detail

import androidx.compose.runtime.MutableState
import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawCustomRewardStateDialogData

internal class DismissCustomRewardDialog(
    private val dialogData: MutableState<PendingWithdrawCustomRewardStateDialogData?>,
) : () -> Unit {
    override fun invoke() {
        writeDialogDataValue(dialogData, null)
    }
}
