/*
 * Handles every PendingRewardReceivedConfirmHomeUiIntent by ignoring it, so this object can fill
 * any slot typed for that intent.
 */
package to.valreza.android.ui.pending.purchaseConfirm.home

import to.valreza.android.ui.model.pending.purchaseConfirm.home.PendingRewardReceivedConfirmHomeUiIntent

internal object PendingRewardReceivedConfirmItemListPreview2 : (PendingRewardReceivedConfirmHomeUiIntent) -> Unit {

    override fun invoke(it: PendingRewardReceivedConfirmHomeUiIntent) = Unit
}
