/*
 * Side effects for the story editor. Quit is a single shared object.
 */
package to.valreza.android.ui.model.story.editor

sealed class StoryEditorSideEffect {
    object Quit : StoryEditorSideEffect()
}
