/*
 * Wraps a view model so its reduceState can be passed wherever a suspending state reducer function
 * is expected.
 */
package to.valreza.android.ui.story.editor

import to.valreza.android.ui.model.story.editor.StoryEditorMutation
import to.valreza.android.ui.model.story.editor.StoryEditorUiState

private class StoryEditorUiStateReducer(
    private val receiver: StoryEditorHomeScreenViewModel,
) : suspend (StoryEditorUiState, StoryEditorMutation) -> StoryEditorUiState {
    /**
     * Delegates directly; all reduction logic lives in reduceState.
     */
    override suspend fun invoke(state: StoryEditorUiState, mutation: StoryEditorMutation): StoryEditorUiState =
        with(receiver) { state.reduce(mutation) }
}
