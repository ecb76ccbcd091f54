/*
 * Turns a custom-reward state change into an OnChangeCustomRewardState intent, so a plain (state)
 * -> Unit callback can forward the change to onIntent.
 */
package to.valreza.android.ui.pending.withdraw.home

import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawCustomRewardState
import to.valreza.android.ui.model.pending.withdraw.home.PendingWithdrawHomeScreenIntent

internal class CustomRewardStateChangedHandler(
    private val onIntent: (PendingWithdrawHomeScreenIntent) -> Unit,
) : Function1<PendingWithdrawCustomRewardState, Unit> {
    override fun invoke(state: PendingWithdrawCustomRewardState) {
        onIntent(PendingWithdrawHomeScreenIntent.OnChangeCustomRewardState(state))
    }
}
