/*
 * A third no-argument action with an empty invoke body.
 */
package to.valreza.android.ui.story.viewer

internal val StoryViewerHomeScreenPreviewEmptyActionC = object : () -> Unit {
    override fun invoke() {
    }
}
