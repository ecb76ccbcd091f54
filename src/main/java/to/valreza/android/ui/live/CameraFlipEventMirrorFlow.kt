/*
 * Maps a stream of main UI states to their mirror-mode flags by wrapping each downstream collector
 * in CameraFlipEventMirrorCollector.
 */
package to.valreza.android.ui.live

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.liveCast.LiveCastHostMainUiState

class CameraFlipEventMirrorFlow(
    private val upstream: Flow<LiveCastHostMainUiState>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits one flag per upstream state, repeated values included.
        upstream.collect(CameraFlipEventMirrorCollector<LiveCastHostMainUiState>(collector))
    }
}
