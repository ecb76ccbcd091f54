/*
 * A no-argument action whose invoke has an empty body.
 */
package to.valreza.android.ui.story.viewer

internal val StoryViewerHomeScreenPreviewEmptyActionA = object : () -> Unit {
    override fun invoke() {
    }
}
