/*
 * Defines what a send-gift state holder exposes: observable UI state, an observable side effect
 * and a message event state. Callers feed user actions in through onIntent and acknowledge side
 * effects through setSideEffectHandled.
 */
package to.valreza.android.ui.model.chat.sendGift

import kotlinx.coroutines.flow.u_2
import to.valreza.android.ui.model.event.DefaultUiMessageEventState

interface SendGiftState {
    val uiState: u_2<SendGiftUiState>
    /**
     * Nullable, so that having no pending side effect can be expressed.
     */
    val sideEffect: u_2<SendGiftSideEffect?>
    val uiMessageEventState: DefaultUiMessageEventState

    fun onIntent(intent: SendGiftUiIntent)
    fun setSideEffectHandled()
}
