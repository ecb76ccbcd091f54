/*
 * Stores the custom reward state dialog's data in the screen's state: a value opens the dialog for
 * that item, null closes it.
 */
package to.valreza.android.ui.pending.withdraw.detail

import androidx.compose.runtime.MutableState
import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawCustomRewardStateDialogData

internal fun writeDialogDataValue(
    dialogData: MutableState<PendingWithdrawCustomRewardStateDialogData?>,
    value: PendingWithdrawCustomRewardStateDialogData?
) {
    dialogData.value = value
}
