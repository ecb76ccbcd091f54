/*
 * Builds a cold Boolean flow: each collection subscribes to the given LiveTarget source and passes
 * every target through FanViewerHostCollector, so nothing runs until collected.
 */
package to.valreza.android.ui.live

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.LiveTarget

typealias FanViewerHostFlow = Flow<Boolean>

fun FanViewerHostFlow(source: Flow<LiveTarget>, viewModel: LiveAgoraViewModel): FanViewerHostFlow =
    object : FanViewerHostFlow {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            val upstreamCollector = FanViewerHostCollector(collector, viewModel)
            source.collect(upstreamCollector)
        }
    }
