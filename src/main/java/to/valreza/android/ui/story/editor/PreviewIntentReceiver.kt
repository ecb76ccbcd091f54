/*
 * Intent handler that ignores every intent it receives and returns Unit.
 */
package to.valreza.android.ui.story.editor

import to.valreza.android.ui.model.story.editor.StoryEditorUiIntent

private object PreviewIntentReceiver : (StoryEditorUiIntent) -> Unit {
    override fun invoke(it : StoryEditorUiIntent) = Unit
}
