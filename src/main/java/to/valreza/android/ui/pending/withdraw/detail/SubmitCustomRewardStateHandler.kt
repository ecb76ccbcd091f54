/*
 * Serves as a two-argument submit callback. The receive id and the chosen custom reward state are
 * packed into one OnSubmitChangedCustomRewardState intent, which is sent through the intent
 * callback supplied at construction.
 */
package to.valreza.android.ui.pending.withdraw.detail

import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawCustomRewardState
import to.valreza.android.ui.model.pending.withdraw.detail.PendingWithdrawDetailScreenIntent

internal class SubmitCustomRewardStateHandler(
    private val onIntent: (PendingWithdrawDetailScreenIntent) -> Unit,
) : (String, PendingWithdrawCustomRewardState) -> Unit {
    override fun invoke(
        id: String,
        state: PendingWithdrawCustomRewardState,
    ) {
        onIntent(
            PendingWithdrawDetailScreenIntent.OnSubmitChangedCustomRewardState(
                id = id,
                state = state,
            ),
        )
    }
}
