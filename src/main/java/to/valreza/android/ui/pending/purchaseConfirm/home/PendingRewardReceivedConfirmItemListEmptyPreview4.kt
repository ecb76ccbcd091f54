/*
 * A singleton callback that accepts a PendingPurchaseConfirmTarget.Detail and discards it, so
 * invoking it changes nothing.
 */
package to.valreza.android.ui.pending.purchaseConfirm.home

import to.valreza.android.ui.model.pending.purchaseConfirm.PendingPurchaseConfirmTarget

internal object PendingRewardReceivedConfirmItemListEmptyPreview4 :
    (PendingPurchaseConfirmTarget.Detail) -> Unit {

    override fun invoke(it: PendingPurchaseConfirmTarget.Detail) = Unit
}
