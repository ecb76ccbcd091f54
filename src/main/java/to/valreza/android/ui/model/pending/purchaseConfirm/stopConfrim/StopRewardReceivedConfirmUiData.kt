/*
 * Holds the loaded item and the typed message; both default to null until set.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.stopConfrim

import to.valreza.android.data.model.pending.purchaseConfirm.stopConfirm.StopPurchaseConfirmItem

data class StopRewardReceivedConfirmUiData(
    val item: StopPurchaseConfirmItem? = null,
    val messageInput: String? = null
)
