/*
 * Stores the option dialog's data in the screen's state: a value opens the reward-received option
 * dialog for that purchase, null closes it.
 */
package to.valreza.android.ui.billing

import androidx.compose.runtime.MutableState
import to.valreza.android.ui.model.pending.purchaseConfirm.RewardReceivedConfirmOptionDialogData

internal fun setOptionDialogDataInState(
    optionDialogData: MutableState<RewardReceivedConfirmOptionDialogData?>,
    data: RewardReceivedConfirmOptionDialogData?
) {
    optionDialogData.value = data
}
