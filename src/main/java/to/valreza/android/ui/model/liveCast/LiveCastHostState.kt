/*
 * Contract for a live-cast host holder: it exposes side-effect streams and broadcast and main UI
 * state, and accepts events and side effects.
 */
package to.valreza.android.ui.model.liveCast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface LiveCastHostState {
    val commonSideEffect: SharedFlow<LiveCastCommonSideEffect>
    val hostBroadcastSideEffect: Flow<LiveCastHostBroadcastSideEffect>
    val hostBroadcastState: StateFlow<LiveCastHostBroadcastState>
    val hostMainUiState: StateFlow<LiveCastHostMainUiState>

    /**
     * Overloads resolve by the argument's static type, so these three event families need no
     * shared supertype.
     */
    fun onEvent(event: LiveCastHostMainUiEvent)
    fun onEvent(event: LiveCastHostBroadcastEvent)
    fun onEvent(event: LiveCastCommonMainUiEvent)

    fun sendSideEffect(sideEffect: LiveCastCommonSideEffect)
    fun sendSideEffect(liveCastHostMainSideEffect: LiveCastHostBroadcastSideEffect)
}
