/*
 * Contract the screen reads and drives: it observes StateFlows and Compose State and sends user
 * actions through onIntent. The nullable sideEffect and uiMessageEvent each have a matching method
 * to mark them handled.
 */
package to.valreza.android.ui.model.pending.withdraw.edit

import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.model.DefaultUiStateMessageEvent

interface PendingWithdrawEditState {
    val uiState: StateFlow<PendingWithdrawEditScreenUiState>
    val sideEffect: StateFlow<PendingWithdrawEditScreenSideEffect?>
    val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?>
    val trackingNumberInput: State<TextFieldValue>
    val selectedCarrier: State<String?>
    fun onIntent(intent: PendingWithdrawEditScreenIntent)
    fun setSideEffectHandled()
    fun setUiMessageEventHandled()
}
