/*
 * Lists the single-field changes the story editor can apply. Each subclass carries one replacement
 * value, and a when over this sealed class must handle all five cases.
 */
package to.valreza.android.ui.model.story.editor

sealed class StoryEditorMutation {
    /**
     * Media and submit progress are nullable, so a mutation can set either one to no value.
     */
    data class MutateStoryMedia(
        val media: StoryEditorMedia?
    ) : StoryEditorMutation()

    data class MutateSubmitProgress(
        val submitProgress: StoryEditorSubmitProgress?
    ) : StoryEditorMutation()

    data class MutateSubmitButtonState(
        val state: StoryEditorSubmitButtonState
    ) : StoryEditorMutation()

    data class MutateLoadingLayoutState(
        val state: StoryEditorLoadingLayoutState
    ) : StoryEditorMutation()

    data class MutateMuteButtonState(
        val state: StoryEditorMuteButtonState
    ) : StoryEditorMutation()
}
