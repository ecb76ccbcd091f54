/*
 * A singleton callback typed for PendingPurchaseConfirmTarget.Detail that receives the target and
 * does nothing with it.
 */
package to.valreza.android.ui.pending.purchaseConfirm.home

import to.valreza.android.ui.model.pending.purchaseConfirm.PendingPurchaseConfirmTarget

internal object PendingRewardReceivedConfirmItemListPreview5 :
    (PendingPurchaseConfirmTarget.Detail) -> Unit {

    override fun invoke(it: PendingPurchaseConfirmTarget.Detail) = Unit
}
