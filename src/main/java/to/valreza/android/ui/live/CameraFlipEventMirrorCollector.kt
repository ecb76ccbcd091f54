/*
 * Adapts a Boolean collector so it receives only the enabledMirrorMode flag of each incoming main
 * UI state.
 */
package to.valreza.android.ui.live

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.liveCast.LiveCastHostMainUiState

class CameraFlipEventMirrorCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast fails at runtime for any value that is not a LiveCastHostMainUiState.
        collector.emit((value as LiveCastHostMainUiState).enabledMirrorMode)
    }
}
