/*
 * Turns a changed custom reward state into an OnChangeCustomRewardStateChanged intent and sends it
 * through the intent callback supplied at construction. An instance can therefore be passed
 * anywhere a one-argument state-change listener is expected.
 */
package to.valreza.android.ui.pending.withdraw.detail

import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawCustomRewardState
import to.valreza.android.ui.model.pending.withdraw.detail.PendingWithdrawDetailScreenIntent

internal class CustomRewardStateChangedHandler(
    private val onIntent: (PendingWithdrawDetailScreenIntent) -> Unit,
) : (PendingWithdrawCustomRewardState) -> Unit {
    override fun invoke(customRewardState: PendingWithdrawCustomRewardState) {
        onIntent(
            PendingWithdrawDetailScreenIntent.OnChangeCustomRewardStateChanged(
                state = customRewardState,
            ),
        )
    }
}
