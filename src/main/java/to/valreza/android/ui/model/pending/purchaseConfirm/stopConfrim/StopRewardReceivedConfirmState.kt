/*
 * Screen contract: the view observes uiState and sideEffect, edits messageInput, sends actions
 * through onIntent, and calls setSideEffectHandled once an event is consumed.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.stopConfrim

import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue

import kotlinx.coroutines.flow.StateFlow

interface StopRewardReceivedConfirmState {
    val uiState: StateFlow<StopRewardReceivedConfirmUiState>
    val sideEffect: StateFlow<StopRewardReceivedConfirmSideEffect?>
    val messageInput: State<TextFieldValue>

    fun onIntent(intent: StopRewardReceivedConfirmUiIntent)
    fun setSideEffectHandled()
}
