/*
 * A singleton callback typed for PendingPurchaseConfirmTarget.Confirm that receives the target and
 * does nothing with it.
 */
package to.valreza.android.ui.pending.purchaseConfirm.home

import to.valreza.android.ui.model.pending.purchaseConfirm.PendingPurchaseConfirmTarget

internal object PendingRewardReceivedConfirmItemListPreview6 :
    (PendingPurchaseConfirmTarget.Confirm) -> Unit {

    override fun invoke(it: PendingPurchaseConfirmTarget.Confirm) = Unit
}
