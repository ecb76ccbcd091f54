/*
 * Immutable render state for the story editor screen, with mute, submit and loading flags.
 */
package to.valreza.android.ui.model.story.editor

data class StoryEditorUiState(
    val media: StoryEditorMedia? = null,
    val isMuteButtonVisible: Boolean = false,
    val isMuteButtonEnabled: Boolean = false,
    val isMuted: Boolean? = null,
    val isSubmitButtonVisible: Boolean = false,
    val isSubmitButtonEnabled: Boolean = false,
    val isLoadingLayoutVisible: Boolean = false,
    val submitProgress: StoryEditorSubmitProgress? = null,
)
