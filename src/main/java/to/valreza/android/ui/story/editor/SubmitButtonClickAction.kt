/*
 * Callable that forwards one OnSubmitButtonClicked intent to the given handler each time it is
 * invoked.
 */
package to.valreza.android.ui.story.editor

import to.valreza.android.ui.model.story.editor.StoryEditorUiIntent

private class SubmitButtonClickAction(
    private val onIntent : (StoryEditorUiIntent) -> Unit
) : () -> Unit {
    override fun invoke() = onIntent(StoryEditorUiIntent.OnSubmitButtonClicked)
}
