/*
 * Declares what a detail screen holder exposes to the UI: observed view state, a nullable one-off
 * side effect, a dialog state, and one entry point for user intents.
 */
package to.valreza.android.ui.model.pending.withdraw.detail

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawCustomRewardState

interface PendingWithdrawDetailState {
    val uiState: StateFlow<PendingWithdrawDetailScreenUiState>
    val sideEffect: StateFlow<PendingWithdrawDetailScreenSideEffect?>
    val stateChangeDialogState: State<PendingWithdrawCustomRewardState>

    fun onIntent(intent: PendingWithdrawDetailScreenIntent)
    /**
     * Reports that the current side effect has been consumed.
     */
    fun setSideEffectHandled()
}
