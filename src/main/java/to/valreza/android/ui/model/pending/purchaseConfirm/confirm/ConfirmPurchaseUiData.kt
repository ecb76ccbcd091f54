/*
 * Raw data behind the confirm screen: separate progress flags for loading and confirming, plus the
 * fetched result; the defaults mean idle with no result.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.confirm

import to.valreza.android.data.model.payment.rewardReceivedConfirm.GetPaymentHistoryItemPendingPurchaseConfirmResult

data class ConfirmPurchaseUiData(
    val isLoadOnProgress: Boolean = false,
    val isConfirmOnProgress: Boolean = false,
    val result: GetPaymentHistoryItemPendingPurchaseConfirmResult? = null,
)
