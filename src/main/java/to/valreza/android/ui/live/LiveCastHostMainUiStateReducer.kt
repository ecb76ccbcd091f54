/*
 * Makes main UI state reduction callable as a function, delegating each state and event unchanged
 * to the held LiveCastViewModelHostState's reducer.
 */
package to.valreza.android.ui.live

import to.valreza.android.ui.model.liveCast.LiveCastHostMainUiEvent
import to.valreza.android.ui.model.liveCast.LiveCastHostMainUiState

internal class LiveCastHostMainUiStateReducer(private val receiver: LiveCastViewModelHostState) {

    internal suspend operator fun invoke(
        state: LiveCastHostMainUiState,
        event: LiveCastHostMainUiEvent
    ): LiveCastHostMainUiState = receiver.applyMainUiEvent(state, event)
}
