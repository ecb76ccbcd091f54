/*
 * Closed set of one-shot effects the pending-withdraw detail screen can emit: opening or
 * dismissing a dialog, moving to shipping-info editing, or opening a browser.
 */
package to.valreza.android.ui.model.pending.withdraw.detail

import android.net.Uri

sealed class PendingWithdrawDetailScreenSideEffect {

    data class OpenUpdateShippingStatusDialog(
        val id: String
    ) : PendingWithdrawDetailScreenSideEffect()

    /**
     * Only paymentHistoryId is required; the other fields default to null so callers may leave
     * them out.
     */
    data class GoToUpdateStoreProductShippingInfo(
        val paymentHistoryId: String,
        val storeProductId: String? = null,
        val carrier: String? = null,
        val trackingNumber: String? = null
    ) : PendingWithdrawDetailScreenSideEffect()

    /**
     * Same shape as the store-product case, but keyed by rouletteHistoryId.
     */
    data class GoToUpdateRouletteShippingInfo(
        val paymentHistoryId: String,
        val rouletteHistoryId: String? = null,
        val carrier: String? = null,
        val trackingNumber: String? = null
    ) : PendingWithdrawDetailScreenSideEffect()

    data class GoToExternalBrowserStudio(val path: Uri) : PendingWithdrawDetailScreenSideEffect()
    object DismissDialog : PendingWithdrawDetailScreenSideEffect()

}
