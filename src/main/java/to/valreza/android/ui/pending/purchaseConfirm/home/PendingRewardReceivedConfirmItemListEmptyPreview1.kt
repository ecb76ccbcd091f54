/*
 * Satisfies any callback of type PendingRewardReceivedConfirmHomeUiIntent to Unit by receiving
 * each intent and doing nothing with it.
 */
package to.valreza.android.ui.pending.purchaseConfirm.home

import to.valreza.android.ui.model.pending.purchaseConfirm.home.PendingRewardReceivedConfirmHomeUiIntent

internal object PendingRewardReceivedConfirmItemListEmptyPreview1 : (PendingRewardReceivedConfirmHomeUiIntent) -> Unit {

    override fun invoke(it: PendingRewardReceivedConfirmHomeUiIntent) = Unit
}
