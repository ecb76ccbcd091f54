/*
 * Parcelable destinations for the pending purchase confirmation flow, so a target can travel
 * through a Bundle or Intent. Home carries no data, and every other case carries the payment
 * history id it acts on.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PendingPurchaseConfirmTarget() : Parcelable {

    @Parcelize
    object Home : PendingPurchaseConfirmTarget()

    @Parcelize
    data class Detail(val paymentHistoryId: String) : PendingPurchaseConfirmTarget()

    @Parcelize
    data class Confirm(val paymentHistoryId: String) : PendingPurchaseConfirmTarget()

    @Parcelize
    data class ExtendPeriod(val paymentHistoryId: String) : PendingPurchaseConfirmTarget()

    @Parcelize
    data class StopConfirm(val paymentHistoryId: String) : PendingPurchaseConfirmTarget()
}
