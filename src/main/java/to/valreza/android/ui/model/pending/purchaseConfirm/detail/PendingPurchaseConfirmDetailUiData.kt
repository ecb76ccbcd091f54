/*
 * Pairs a loading flag with the fetched result, and both defaults describe the state before any
 * load.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.detail

import to.valreza.android.model.PendingPurchaseConfirmDetailResult

data class PendingPurchaseConfirmDetailUiData(
    val isLoadingOnProgress: Boolean = false, // 今ロード中か
    val result: PendingPurchaseConfirmDetailResult? = null,
) {
}
