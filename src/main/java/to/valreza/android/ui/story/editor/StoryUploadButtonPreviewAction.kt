/*
 * Singleton no-op callback; calling it has no effect on anything.
 */
package to.valreza.android.ui.story.editor

private object StoryUploadButtonPreviewAction : () -> Unit {
    override fun invoke() {
    }
}
