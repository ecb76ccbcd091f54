/*
 * Screen contract: the view observes uiState and sideEffect, edits messageInput, sends actions
 * through onIntent, and calls setSideEffectHandled once an event is consumed.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.stopConfrim

import androidx.compose.runtime.x3_2
import androidx.compose.ui.text.input.TextFieldValue

import kotlinx.coroutines.flow.StateFlow

interface StopRewardReceivedConfirmState {
    val uiState: StateFlow<StopRewardReceivedConfirmUiState>
    val sideEffect: StateFlow<StopRewardReceivedConfirmSideEffect?>
    val messageInput: x3_2<TextFieldValue>

    fun onIntent(intent: StopRewardReceivedConfirmUiIntent)
    fun setSideEffectHandled()
}
