/*
 * Parcelable key naming the payment history entry to confirm, so it can travel in an Android
 * Bundle.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.confirm

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmPurchaseTarget(
    val paymentHistoryId: String,
) : Parcelable
