/*
 * Closed set of one-shot effects the pending-withdraw detail screen can emit: opening or
 * dismissing a dialog, moving to shipping-info editing, or opening a browser.
 */
package to.valreza.android.ui.model.pending.withdraw.detail

import android.net.Uri
import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawCustomRewardStateDialogData
import to.valreza.android.ui.model.pending.withdraw.edit.PendingWithdrawEditScreenTarget

sealed class PendingWithdrawDetailScreenSideEffect {

    /**
     * The three kinds the screen acts on; each effect below is one of them. Null data closes the
     * custom reward state dialog.
     */
    open class ShowCustomRewardStateChangeDialog(
        val data: PendingWithdrawCustomRewardStateDialogData?
    ) : PendingWithdrawDetailScreenSideEffect()

    open class NavigateToEnterShippingTrackingNumberScreen(
        val target: PendingWithdrawEditScreenTarget
    ) : PendingWithdrawDetailScreenSideEffect()

    open class NavigateToExternalBrowser(val uri: Uri) : PendingWithdrawDetailScreenSideEffect()

    data class OpenUpdateShippingStatusDialog(
        val id: String
    ) : ShowCustomRewardStateChangeDialog(PendingWithdrawCustomRewardStateDialogData(id))

    /**
     * Only paymentHistoryId is required; the other fields default to null so callers may leave
     * them out.
     */
    data class GoToUpdateStoreProductShippingInfo(
        val paymentHistoryId: String,
        val storeProductId: String? = null,
        val carrier: String? = null,
        val trackingNumber: String? = null
    ) : NavigateToEnterShippingTrackingNumberScreen(PendingWithdrawEditScreenTarget(paymentHistoryId))

    /**
     * Same shape as the store-product case, but keyed by rouletteHistoryId.
     */
    data class GoToUpdateRouletteShippingInfo(
        val paymentHistoryId: String,
        val rouletteHistoryId: String? = null,
        val carrier: String? = null,
        val trackingNumber: String? = null
    ) : NavigateToEnterShippingTrackingNumberScreen(PendingWithdrawEditScreenTarget(paymentHistoryId))

    data class GoToExternalBrowserStudio(val path: Uri) : NavigateToExternalBrowser(path)
    object DismissDialog : ShowCustomRewardStateChangeDialog(null)

}
