/*
 * Wraps a flow of live-stream UI states so that each collection passes the source's values through
 * a StreamingLiveStreamCollector built from the downstream collector and the view model.
 */
package to.valreza.android

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.LiveStreamInfoBase
import to.valreza.android.model.StreamingLiveStreamUiState

class StreamingLiveStreamFlow(val source: Flow<LiveStreamInfoBase?>, val viewModel: MainViewModel) : Flow<StreamingLiveStreamUiState> {

    override suspend fun collect(collector: FlowCollector<StreamingLiveStreamUiState>) {
        source.collect(StreamingLiveStreamCollector(collector, viewModel))
    }
}
