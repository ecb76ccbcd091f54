/*
 * Data a custom-reward state dialog needs: only the payment history id.
 */
package to.valreza.android.ui.model.pending.withdraw

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class PendingWithdrawCustomRewardStateDialogData(
    val paymentHistoryId: String,
)
