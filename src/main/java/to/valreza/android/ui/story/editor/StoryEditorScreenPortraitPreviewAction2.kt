/*
 * A parameterless callback whose invocation has no effect at all.
 */
package to.valreza.android.ui.story.editor

private object StoryEditorScreenPortraitPreviewAction2 : () -> Unit {
    override fun invoke() {
    }
}
