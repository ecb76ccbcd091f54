/*
 * Packs a submitted custom-reward change into one OnSubmitChangedCustomRewardState intent, so the
 * target id and the chosen new state reach onIntent together in a single event.
 */
package to.valreza.android.ui.pending.withdraw.home

import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawCustomRewardState
import to.valreza.android.ui.model.pending.withdraw.home.PendingWithdrawHomeScreenIntent

internal class SubmitCustomRewardStateHandler(
    private val onIntent: (PendingWithdrawHomeScreenIntent) -> Unit,
) : Function2<String, PendingWithdrawCustomRewardState, Unit> {
    override fun invoke(
        id: String,
        newState: PendingWithdrawCustomRewardState,
    ) {
        onIntent(
            PendingWithdrawHomeScreenIntent.OnSubmitChangedCustomRewardState(
                id,
                newState
            )
        )
    }
}
