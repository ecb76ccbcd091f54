/*
 * Maps editor data to a submit button state, then suspends until the view model's mutation channel
 * accepts it.
 */
package to.valreza.android.ui.story.editor

import to.valreza.android.ui.model.story.editor.StoryEditorMutation
import to.valreza.android.ui.model.story.editor.StoryEditorUiData

/** Sends the submit button state for [data]. */
internal suspend fun StoryEditorHomeScreenViewModel.prepareAttachmentSideEffect(
    data: StoryEditorUiData,
) {
    mutationChannel.send(StoryEditorMutation.MutateSubmitButtonState(submitButtonStateOf(data)))
}
