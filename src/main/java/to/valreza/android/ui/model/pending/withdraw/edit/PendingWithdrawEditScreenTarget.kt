/*
 * Parcelable holder of a payment history id, so it can travel inside a Bundle.
 */
package to.valreza.android.ui.model.pending.withdraw.edit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PendingWithdrawEditScreenTarget(
    val paymentHistoryId: String,
) : Parcelable
