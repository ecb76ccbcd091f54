/*
 * Wraps the view model's reduceState as a suspend (state, mutation) -> state function value, so
 * reducer code can hold it while every call still runs on the receiver.
 */
package to.valreza.android.ui.story.viewer

import to.valreza.android.ui.model.story.viewer.StoryViewerHomeMutation
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeUiState

internal class ReduceStateReference(val receiver: StoryViewerHomeScreenViewModel) :
    suspend (StoryViewerHomeUiState, StoryViewerHomeMutation) -> StoryViewerHomeUiState {
    override suspend fun invoke(
        state: StoryViewerHomeUiState,
        mutation: StoryViewerHomeMutation,
    ): StoryViewerHomeUiState = receiver.reduceState(state, mutation)
}
