/*
 * Another no-argument action that does nothing when invoked.
 */
package to.valreza.android.ui.story.viewer

internal val StoryViewerHomeScreenPreviewEmptyActionB = object : () -> Unit {
    override fun invoke() {
    }
}
