/*
 * Contract for viewer-screen state holders: two SharedFlow side-effect streams, each fed by its
 * own sendSideEffect overload, and StateFlow state changed through onEvent overloads chosen by
 * event type.
 */
package to.valreza.android.ui.model.liveCast

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface LiveCastViewerState {
	val commonSideEffect: SharedFlow<LiveCastCommonSideEffect>
	fun sendSideEffect(sideEffect: LiveCastCommonSideEffect)

	val viewerSideEffect: SharedFlow<LiveCastViewerSideEffect>
	fun sendSideEffect(sideEffect: LiveCastViewerSideEffect)

	val isHostUser: StateFlow<Boolean>
	val viewerMainUiState: StateFlow<LiveCastViewerMainUiState>
	fun onEvent(event: LiveCastCommonMainUiEvent)
	fun onEvent(event: LiveCastViewerMainUiEvent)
}
