/*
 * A no-argument callback that does nothing when invoked.
 */
package to.valreza.android.ui.story.viewer

internal object StoryViewerNoOp23 : () -> Unit {
    override fun invoke() {}
}
