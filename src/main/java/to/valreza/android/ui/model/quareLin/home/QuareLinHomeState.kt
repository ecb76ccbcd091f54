/*
 * The contract a screen holder implements: it exposes state, side effect and message streams, and
 * it accepts intents.
 */
package to.valreza.android.ui.model.quareLin.home

import kotlinx.coroutines.flow.u_2
import to.valreza.android.model.DefaultUiStateMessageEvent

interface QuareLinHomeState {
    val uiState: u_2<QuareLinHomeUiState>
    val sideEffect: u_2<QuareLinHomeSideEffect?>
    val messageEvent: u_2<DefaultUiStateMessageEvent?>
    /**
     * Call this after acting on the current side effect.
     */
    fun setSideEffectHandled()
    fun setMessageEventHandled()
    fun onIntent(intent: QuareLinHomeUiIntent)
}
