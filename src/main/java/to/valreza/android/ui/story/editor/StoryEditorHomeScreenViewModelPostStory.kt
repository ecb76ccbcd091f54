/*
 * Rebuilds the submit button state from the supplied editor data and emits it through the view
 * model's mutation channel.
 */
package to.valreza.android.ui.story.editor

import to.valreza.android.ui.model.story.editor.StoryEditorMutation
import to.valreza.android.ui.model.story.editor.StoryEditorUiData

/** Sends the submit button state for [data]. */
internal suspend fun StoryEditorHomeScreenViewModel.postStoryBody(
    data: StoryEditorUiData,
) {
    mutationChannel.send(StoryEditorMutation.MutateSubmitButtonState(submitButtonStateOf(data)))
}
