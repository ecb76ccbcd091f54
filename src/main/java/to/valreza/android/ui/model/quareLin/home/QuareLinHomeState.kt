/*
 * The contract a screen holder implements: it exposes state, side effect and message streams, and
 * it accepts intents.
 */
package to.valreza.android.ui.model.quareLin.home

import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.model.DefaultUiStateMessageEvent

interface QuareLinHomeState {
    val uiState: StateFlow<QuareLinHomeUiState>
    val sideEffect: StateFlow<QuareLinHomeSideEffect?>
    val messageEvent: StateFlow<DefaultUiStateMessageEvent?>
    /**
     * Call this after acting on the current side effect.
     */
    fun setSideEffectHandled()
    fun setMessageEventHandled()
    fun onIntent(intent: QuareLinHomeUiIntent)
}
