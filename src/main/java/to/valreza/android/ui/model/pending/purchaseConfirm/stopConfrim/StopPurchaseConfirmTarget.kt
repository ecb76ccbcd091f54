/*
 * Parcelable argument naming the payment history entry whose confirmation should stop.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.stopConfrim

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class StopPurchaseConfirmTarget(
    val paymentHistoryId: String
) : Parcelable
