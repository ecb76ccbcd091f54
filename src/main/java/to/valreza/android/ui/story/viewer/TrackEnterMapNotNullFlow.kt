/*
 * Presents a flow of UI data as a cold flow of StoryEnterAction: each collect starts a new
 * upstream collection and passes every value through TrackEnterMapNotNullCollector.
 */
package to.valreza.android.ui.story.viewer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeUiData
import app.story.analytics.StoryEnterAction

class TrackEnterMapNotNullFlow(
    private val upstream: Flow<StoryViewerHomeUiData>,
    private val model: StoryViewerHomeScreenViewModel,
) : Flow<StoryEnterAction> {
    override suspend fun collect(collector: FlowCollector<StoryEnterAction>) {
        upstream.collect(TrackEnterMapNotNullCollector(collector, model))
    }
}
