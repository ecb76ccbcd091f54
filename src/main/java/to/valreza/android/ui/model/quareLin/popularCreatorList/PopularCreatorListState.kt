/*
 * Screen contract that exposes message, side-effect and UI state flows. Intents enter through
 * onIntent, and consumers call the handled methods after acting on each event.
 */
package to.valreza.android.ui.model.quareLin.popularCreatorList

import kotlinx.coroutines.flow.StateFlow

import to.valreza.android.model.DefaultUiStateMessageEvent

interface PopularCreatorListState {
    val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?>
    val sideEffect: StateFlow<PopularCreatorListScreenSideEffect?>
    val uiState: StateFlow<PopularCreatorListScreenUiState>

    fun setMessageEventHandled()

    fun setSideEffectHandled()

    fun onIntent(intent: PopularCreatorListScreenUiIntent)
}
