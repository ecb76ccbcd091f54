/*
 * Closed set of actions the pending-withdraw detail screen can send, so a `when` over them can be
 * exhaustive.
 */
package to.valreza.android.ui.model.pending.withdraw.detail

import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawCustomRewardState

sealed class PendingWithdrawDetailScreenIntent {

    object LoadPendingWithdrawItem : PendingWithdrawDetailScreenIntent()

    data class OnChangeCustomRewardStateChanged(
        val state: PendingWithdrawCustomRewardState
    ) : PendingWithdrawDetailScreenIntent()

    /**
     * Unlike the change case, this carries an id that ties the chosen state to one item.
     */
    data class OnSubmitChangedCustomRewardState(
        val id: String,
        val state: PendingWithdrawCustomRewardState
    ) : PendingWithdrawDetailScreenIntent()

}
