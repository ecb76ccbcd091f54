/*
 * Derives the submit button state from the given editor data and sends it as a mutation,
 * suspending until the channel accepts it.
 */
package to.valreza.android.ui.story.editor

import to.valreza.android.ui.model.story.editor.StoryEditorMutation
import to.valreza.android.ui.model.story.editor.StoryEditorUiData

/** Sends the submit button state for [data]. */
internal suspend fun StoryEditorHomeScreenViewModel.uploadAttachmentSideEffect(
    data: StoryEditorUiData,
) {
    mutationChannel.send(StoryEditorMutation.MutateSubmitButtonState(submitButtonStateOf(data)))
}
