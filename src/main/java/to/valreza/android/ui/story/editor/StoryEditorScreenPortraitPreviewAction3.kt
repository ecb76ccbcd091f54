/*
 * A shared singleton no-op action; invoking it changes nothing.
 */
package to.valreza.android.ui.story.editor

private object StoryEditorScreenPortraitPreviewAction3 : () -> Unit {
    override fun invoke() {
    }
}
