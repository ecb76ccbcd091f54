/*
 * A singleton callback that accepts a PendingPurchaseConfirmTarget.Confirm and discards it, so
 * invoking it changes nothing.
 */
package to.valreza.android.ui.pending.purchaseConfirm.home

import to.valreza.android.ui.model.pending.purchaseConfirm.PendingPurchaseConfirmTarget

internal object PendingRewardReceivedConfirmItemListEmptyPreview5 :
    (PendingPurchaseConfirmTarget.Confirm) -> Unit {

    override fun invoke(it: PendingPurchaseConfirmTarget.Confirm) = Unit
}
