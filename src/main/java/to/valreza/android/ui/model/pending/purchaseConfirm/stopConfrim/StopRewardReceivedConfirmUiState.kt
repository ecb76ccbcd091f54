/*
 * Screen state for the stop-reward confirmation; the defaults give a loading item with no message
 * error or word count.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.stopConfrim

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class StopRewardReceivedConfirmUiState(
    val itemUi: StopPurchaseConfirmItemUi = StopPurchaseConfirmItemUi.Loading,
    val messageInputErrorDescription: String? = null,
    val messageInputWordCount: Int? = null,
)
