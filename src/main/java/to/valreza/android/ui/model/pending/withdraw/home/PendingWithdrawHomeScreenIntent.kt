/*
 * Events the home screen passes to onIntent: help dialog shown, resume, and choosing and then
 * submitting a custom reward state.
 */
package to.valreza.android.ui.model.pending.withdraw.home

import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawCustomRewardState

sealed class PendingWithdrawHomeScreenIntent {

    object PendingWithdrawHelpDialogShown : PendingWithdrawHomeScreenIntent()

    object OnResume : PendingWithdrawHomeScreenIntent()

    data class OnChangeCustomRewardState(
        val state: PendingWithdrawCustomRewardState
    ) : PendingWithdrawHomeScreenIntent()

    /**
     * Carries the item id along with the chosen state.
     */
    data class OnSubmitChangedCustomRewardState(
        val id: String,
        val state: PendingWithdrawCustomRewardState
    ) : PendingWithdrawHomeScreenIntent()
}
