/*
 * A singleton callback typed for PendingPurchaseConfirmTarget.StopConfirm that receives the target
 * and does nothing with it at all.
 */
package to.valreza.android.ui.pending.purchaseConfirm.home

import to.valreza.android.ui.model.pending.purchaseConfirm.PendingPurchaseConfirmTarget

internal object PendingRewardReceivedConfirmItemListPreview8 :
    (PendingPurchaseConfirmTarget.StopConfirm) -> Unit {

    override fun invoke(it: PendingPurchaseConfirmTarget.StopConfirm) = Unit
}
