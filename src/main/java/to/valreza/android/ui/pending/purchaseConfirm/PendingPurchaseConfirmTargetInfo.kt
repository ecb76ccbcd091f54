/*
 * Bundles a confirm target with its origin into one Parcelable value, so both travel together
 * between screens.
 */
package to.valreza.android.ui.pending.purchaseConfirm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import to.valreza.android.ui.model.pending.purchaseConfirm.PendingPurchaseConfirmTarget

@Parcelize
data class PendingPurchaseConfirmTargetInfo(
    val target: PendingPurchaseConfirmTarget,
    val origin:  PendingPurchaseConfirmTargetOrigin
): Parcelable
