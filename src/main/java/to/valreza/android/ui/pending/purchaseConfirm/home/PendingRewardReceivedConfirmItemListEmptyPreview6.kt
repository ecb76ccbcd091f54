/*
 * A singleton callback that accepts a PendingPurchaseConfirmTarget.ExtendPeriod value and discards
 * it, so invoking it has no effect.
 */
package to.valreza.android.ui.pending.purchaseConfirm.home

import to.valreza.android.ui.model.pending.purchaseConfirm.PendingPurchaseConfirmTarget

internal object PendingRewardReceivedConfirmItemListEmptyPreview6 :
    (PendingPurchaseConfirmTarget.ExtendPeriod) -> Unit {

    override fun invoke(it: PendingPurchaseConfirmTarget.ExtendPeriod) = Unit
}
