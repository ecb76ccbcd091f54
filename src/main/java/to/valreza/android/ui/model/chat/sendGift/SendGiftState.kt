/*
 * Defines what a send-gift state holder exposes: observable UI state, an observable side effect
 * and a message event state. Callers feed user actions in through onIntent and acknowledge side
 * effects through setSideEffectHandled.
 */
package to.valreza.android.ui.model.chat.sendGift

import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.ui.model.event.DefaultUiMessageEventState

interface SendGiftState {
    val uiState: StateFlow<SendGiftUiState>
    /**
     * Nullable, so that having no pending side effect can be expressed.
     */
    val sideEffect: StateFlow<SendGiftSideEffect?>
    val uiMessageEventState: DefaultUiMessageEventState

    fun onIntent(intent: SendGiftUiIntent)
    fun setSideEffectHandled()
}
