/*
 * Visibility and enabled flags for the submit button, set through MutateSubmitButtonState.
 */
package to.valreza.android.ui.model.story.editor

data class StoryEditorSubmitButtonState(
    val isVisible: Boolean,
    val isEnabled: Boolean
)
