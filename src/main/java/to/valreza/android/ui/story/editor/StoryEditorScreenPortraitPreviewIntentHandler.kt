/*
 * Discards every story editor intent, giving previews a handler that does nothing.
 */
package to.valreza.android.ui.story.editor

import to.valreza.android.ui.model.story.editor.StoryEditorUiIntent

private object StoryEditorScreenPortraitPreviewIntentHandler : (StoryEditorUiIntent) -> Unit {
    override fun invoke(p1: StoryEditorUiIntent) {
    }
}
